/*
 * Maps a search response that returns two independent result lists, blog posts and writers, beside
 * the usual error flag and message. Blog resembles the post classes in the other models but
 * carries edited_on and has neither anon nor total_comments. Writer has the same four fields as
 * ExploreDataModel.PopularWriters yet is a separate type, so values pass between them only by
 * copying. Neither nested class declares a constructor or setter, so entries stay as parsed.
 */
package com.welvivio.myblog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchModel {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Either list is null when its key is missing, independently of the other.
     */
    @SerializedName("blog")
    @Expose
    private List<Blog> blog;
    @SerializedName("writer")
    @Expose
    private List<Writer> writer;

    public List<Writer> getWriter() {
        return writer;
    }

    public List<Blog> getBlog() {
        return blog;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Built by Gson through the implicit no-argument constructor; with no setters, flags such as
     * isLiked cannot be changed through this class.
     */
    public static class Blog {

        @SerializedName("uid")
        @Expose
        private String uid;
        @SerializedName("blog_id")
        @Expose
        private String blogId;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("blog_text")
        @Expose
        private String blogText;
        @SerializedName("blog_image")
        @Expose
        private String blogImage;
        @SerializedName("hashtags")
        @Expose
        private String hashtags;
        @SerializedName("read_time")
        @Expose
        private String readTime;
        @SerializedName("user_name")
        @Expose
        private String userName;
        /**
         * Counters and flags are primitive ints, so a missing key reads as 0.
         */
        @SerializedName("views")
        @Expose
        private int views;
        @SerializedName("is_liked")
        @Expose
        private int isLiked;
        @SerializedName("is_bookmarked")
        @Expose
        private int isBookmarked;
        @SerializedName("created_on")
        @Expose
        private String createdOn;
        @SerializedName("profile_pic")
        @Expose
        private String profilePic;
        @SerializedName("is_owner")
        @Expose
        private int isOwner;
        @SerializedName("allow_comments")
        @Expose
        private int allowComments;
        @SerializedName("total_likes")
        @Expose
        private int totalLikes;
        /**
         * edited_on, date_on and created_on stay raw strings, unparsed.
         */
        @SerializedName("edited_on")
        @Expose
        private String editedOn;
        @SerializedName("date_on")
        @Expose
        private String dateOn;

        public String getProfilePic() {
            return profilePic;
        }

        public String getUserName() {
            return userName;
        }

        public int getIsBookmarked() {
            return isBookmarked;
        }

        public int getIsOwner() {
            return isOwner;
        }

        public int getTotalLikes() {
            return totalLikes;
        }

        public int getViews() {
            return views;
        }

        public int getIsLiked() {
            return isLiked;
        }

        public String getDateOn() {
            return dateOn;
        }

        public String getEditedOn() {
            return editedOn;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public int getAllowComments() {
            return allowComments;
        }

        public String getReadTime() {
            return readTime;
        }

        public String getHashtags() {
            return hashtags;
        }

        public String getBlogImage() {
            return blogImage;
        }

        public String getBlogText() {
            return blogText;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public String getBlogId() {
            return blogId;
        }

    }

    /**
     * Uses the same JSON keys as ExploreDataModel.PopularWriters, so one payload shape parses into
     * either class.
     */
    public static class Writer {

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
}
