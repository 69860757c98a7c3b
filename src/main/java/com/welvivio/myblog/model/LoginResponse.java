/*
 * Maps a login response into one flat object: error flag, message, token, uid and profile fields
 * (name, bio, profile and cover picture). Fields are bound to JSON keys through @SerializedName
 * and reachable only through getters, so nothing changes after parsing.
 */
package com.welvivio.myblog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("cover_pic")
    @Expose
    private String coverPic;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * Primitive, so a response without an error key reads as false.
     */
    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("uid")
    @Expose
    private String uid;

    public String getBio() {
        return bio;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns the same field as getError; the two accessors are interchangeable.
     */
    public boolean isError() {
        return error;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "bio='" + bio + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", profilePic='" + profilePic + '\'' +
                ", name='" + name + '\'' +
                ", token='" + token + '\'' +
                ", error=" + error +
                ", message='" + message + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
