/*
 * Maps a response listing recent blog posts: an error flag, a message and a list of Blog entries
 * carrying post content, author details, counters and per-user flags. Blog declares only an
 * 18-argument constructor, so Gson fills instances by reflection without running it, while callers
 * may also build entries by hand. Three setters let callers change the bookmark flag, the like
 * flag and the body text on an existing entry.
 */
package com.welvivio.myblog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreRecentModel {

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

        @SerializedName("profile_pic")
        @Expose
        private String profilePic;
        @SerializedName("user_name")
        @Expose
        private String userName;
        /**
         * Flags and counters are ints, so the getters return the raw number from the JSON and a
         * missing key reads as 0; setIsBookmarked and setIsLiked overwrite these values in place.
         */
        @SerializedName("is_bookmarked")
        @Expose
        private int isBookmarked;
        @SerializedName("is_owner")
        @Expose
        private int isOwner;
        @SerializedName("total_likes")
        @Expose
        private int totalLikes;
        @SerializedName("views")
        @Expose
        private int views;
        @SerializedName("is_liked")
        @Expose
        private int isLiked;
        /**
         * date_on, edited_on and created_on are kept as raw strings; nothing here parses them.
         */
        @SerializedName("date_on")
        @Expose
        private String dateOn;
        @SerializedName("edited_on")
        @Expose
        private String editedOn;
        @SerializedName("created_on")
        @Expose
        private String createdOn;
        @SerializedName("allow_comments")
        @Expose
        private int allowComments;
        @SerializedName("read_time")
        @Expose
        private String readTime;
        @SerializedName("hashtags")
        @Expose
        private String hashtags;
        @SerializedName("blog_image")
        @Expose
        private String blogImage;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("uid")
        @Expose
        private String uid;
        @SerializedName("blog_id")
        @Expose
        private String blogId;
        @SerializedName("blog_text")
        @Expose
        private String blogText;

        /**
         * Parameter order differs from field declaration order (profilePic and userName come
         * first, blogText last), and with twelve String and six int parameters, swapping two of
         * the same type compiles silently. With no no-argument constructor, Gson bypasses this one
         * and leaves unset fields at their Java defaults.
         */
        public Blog(String profilePic, String userName, int isBookmarked, int isOwner, int totalLikes,
                    int views, int isLiked, String dateOn, String editedOn, String createdOn,
                    int allowComments, String readTime, String hashtags, String blogImage,
                    String title, String uid, String blogId, String blogText) {
            this.profilePic = profilePic;
            this.userName = userName;
            this.isBookmarked = isBookmarked;
            this.isOwner = isOwner;
            this.totalLikes = totalLikes;
            this.views = views;
            this.isLiked = isLiked;
            this.dateOn = dateOn;
            this.editedOn = editedOn;
            this.createdOn = createdOn;
            this.allowComments = allowComments;
            this.readTime = readTime;
            this.hashtags = hashtags;
            this.blogImage = blogImage;
            this.title = title;
            this.uid = uid;
            this.blogId = blogId;
            this.blogText = blogText;
        }

        public String getBlogText() {
            return blogText;
        }

        /**
         * Replaces the body text on this instance only; any holder of the same reference sees the
         * new text.
         */
        public void setBlogText(String blogText) {
            this.blogText = blogText;
        }

        public void setIsBookmarked(int isBookmarked) {
            this.isBookmarked = isBookmarked;
        }

        /**
         * Changes only isLiked; totalLikes is a separate field that this setter leaves as it was.
         */
        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
        }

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

}
