/*
 * Maps a profile response: an error flag and message plus a single User object, not a list,
 * holding counts of blogs, followers and likes, name, bio, profile and cover picture fields, and a
 * following flag. All values are read-only after parsing.
 */
package com.welvivio.myblog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public static class User {

        /**
         * Counts are primitive ints and read 0 when their keys are missing.
         */
        @SerializedName("blogs")
        @Expose
        private int blogs;
        @SerializedName("followers")
        @Expose
        private int followers;
        @SerializedName("cover_pic")
        @Expose
        private String coverPic;
        @SerializedName("profile_pic")
        @Expose
        private String profilePic;
        @SerializedName("bio")
        @Expose
        private String bio;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("likes")
        @Expose
        private int likes;
        /**
         * Its JSON key is camelCase isFollowing, unlike the snake_case keys elsewhere; renaming
         * either side breaks the match.
         */
        @SerializedName("isFollowing")
        @Expose
        private int isFollowing;

        public int getLikes() {
            return likes;
        }

        public int getBlogs() {
            return blogs;
        }

        public int getFollowers() {
            return followers;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public String getBio() {
            return bio;
        }

        public String getName() {
            return name;
        }

        public int getIsFollowing() {
            return isFollowing;
        }
    }

}
