/*
 * Maps an explore response: an error flag and message plus two independent lists, popular blogs
 * and popular writers, each element a small Gson-bound class. The nested classes can also be built
 * by hand through their all-argument constructors, while Gson calls their no-argument ones.
 */
package com.welvivio.myblog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreDataModel {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Either list is null when its key is missing; the two lists are not tied to each other in
     * length or order.
     */
    @SerializedName("popular_blogs")
    @Expose
    private List<PopularBlogs> popularBlogs;
    @SerializedName("popular_writers")
    @Expose
    private List<PopularWriters> popularWriters;

    public List<PopularWriters> getPopularWriters() {
        return popularWriters;
    }

    public List<PopularBlogs> getPopularBlogs() {
        return popularBlogs;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public static class PopularWriters {

        @SerializedName("total_blogs")
        @Expose
        private int totalBlogs;
        @SerializedName("profile_pic")
        @Expose
        private String profilePic;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("uid")
        @Expose
        private String uid;

        /**
         * Positional order is totalBlogs, profilePic, name, uid; the last three are all String, so
         * swapping two of them compiles without complaint.
         */
        public PopularWriters(int totalBlogs, String profilePic, String name, String uid) {
            this.totalBlogs = totalBlogs;
            this.profilePic = profilePic;
            this.name = name;
            this.uid = uid;
        }

        /**
         * Gives Gson a no-argument constructor to call; without it Gson would allocate instances
         * without running any constructor.
         */
        public PopularWriters() {
        }

        public int getTotalBlogs() {
            return totalBlogs;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }

    }

    public static class PopularBlogs {

        /**
         * Primitive int, so a missing views key reads as 0.
         */
        @SerializedName("views")
        @Expose
        private int views;
        @SerializedName("blog_image")
        @Expose
        private String blogImage;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("blog_id")
        @Expose
        private String blogId;

        /**
         * Order is views, blogImage, title, blogId; the three String parameters can be mixed up
         * without a compile error.
         */
        public PopularBlogs(int views, String blogImage, String title, String blogId) {
            this.views = views;
            this.blogImage = blogImage;
            this.title = title;
            this.blogId = blogId;
        }

        public PopularBlogs() {
        }

        public int getViews() {
            return views;
        }

        public String getBlogImage() {
            return blogImage;
        }

        public String getTitle() {
            return title;
        }

        public String getBlogId() {
            return blogId;
        }

    }
}
