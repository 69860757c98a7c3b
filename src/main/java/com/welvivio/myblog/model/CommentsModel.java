/*
 * Holds the parsed form of a comments response: an error flag, a message and a list of Comments
 * entries, each mapped field by field from JSON keys through @SerializedName. Callers read the
 * top-level flag and message, then walk the list. Each entry carries the comment itself, its
 * author and ownership flags, plus a set of reply_* fields returned alongside it.
 */
package com.welvivio.myblog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsModel {



    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("comments")
    @Expose
    private List<Comments> comments;

    public List<Comments> getComments() {
        return comments;
    }


    public String getMessage() {
        return message;
    }

    public boolean getError() {
        return error;
    }

    /**
     * Has no declared constructor, so Gson creates it through the implicit no-argument constructor
     * and the field initializers below run before JSON values are applied.
     */
    public static class Comments {

        @SerializedName("uid")
        @Expose
        private String uid;
        @SerializedName("blog_id")
        @Expose
        private String blogId;
        @SerializedName("comment_id")
        @Expose
        private String commentId;
        @SerializedName("comment_text")
        @Expose
        private String commentText;
        @SerializedName("created_on")
        @Expose
        private String createdOn;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("profile_pic")
        @Expose
        private String profilePic;
        /**
         * Ints rather than booleans: the getters hand back whatever number the JSON sent, and a
         * missing key reads as 0.
         */
        @SerializedName("is_owner")
        @Expose
        private int isOwner;
        @SerializedName("date_on")
        @Expose
        private String dateOn;
        @SerializedName("is_post_owner")
        @Expose
        private int isPostOwner;
        /**
         * Explicitly null, which matches the default; it stays null when the reply_to key is
         * missing.
         */
        @SerializedName("reply_to")
        @Expose
        private String replyTo = null;
        /**
         * Keeps the string "0" when the JSON has no is_anon key, because the initializer runs
         * first; an explicit JSON null still replaces it with null.
         */
        @SerializedName("is_anon")
        @Expose
        private String isAnon = "0";
        @SerializedName("reply_user_name")
        @Expose
        private String replyUserName;
        @SerializedName("reply_profile_pic")
        @Expose
        private String replyProfilePic;
        @SerializedName("reply_to_comment")
        @Expose
        private String replyToComment;

        public String getIsAnon() {
            return isAnon;
        }

        public String getReplyTo() {
            return replyTo;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public String getReplyProfilePic() {
            return replyProfilePic;
        }

        public String getReplyToComment() {
            return replyToComment;
        }

        public int getIsPostOwner() {
            return isPostOwner;
        }

        public String getName() {
            return name;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public int getIsOwner() {
            return isOwner;
        }

        public String getDateOn() {
            return dateOn;
        }

        public String getBlogId() {
            return blogId;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getCommentText() {
            return commentText;
        }

        /**
         * The only setter in this class, so the comment text is the one field a caller can change
         * on a parsed entry.
         */
        public void setCommentText(String commentText) {
            this.commentText = commentText;
        }

        public String getUid() {
            return uid;
        }

        public String getCommentId() {
            return commentId;
        }

    }

}
