/*
 * Maps the home feed response: an error flag, a message and a list of Blog posts. Each Blog
 * carries the post body and image, author name and picture, counters such as views, likes and
 * comments, and per-user flags. It declares no constructor, so Gson builds it through the implicit
 * no-argument one, and only the like and bookmark flags have setters for changing a parsed entry
 * in place.
 */
package com.welvivio.myblog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePostModel {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the blog key is missing from the response.
     */
    @SerializedName("blog")
    @Expose
    private List<Blog> blog;

    public List<Blog> getBlog() {
        return blog;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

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
         * Counters and flags are primitive ints, so a missing key reads as 0 rather than null.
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
         * Unlike the int flags in this class, anon is a String, so checks against it are string
         * comparisons and a missing key gives null.
         */
        @SerializedName("anon")
        @Expose
        private String anon;
        /**
         * Both date_on and created_on are kept as unparsed strings.
         */
        @SerializedName("date_on")
        @Expose
        private String dateOn;

        /**
         * ExploreRecentModel.Blog and SearchModel.Blog have no such field, so a comment count is
         * available only from this model.
         */
        @SerializedName("total_comments")
        @Expose
        private int totalComments;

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

        /**
         * Overwrites the flag on this instance; every holder of the reference sees the new value.
         */
        public void setIsBookmarked(int isBookmarked) {
            this.isBookmarked = isBookmarked;
        }

        /**
         * Only the flag changes; totalLikes is left untouched.
         */
        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
        }

        public String getAnon() {
            return anon;
        }

        public int getTotalComments() {
            return totalComments;
        }
    }

}
