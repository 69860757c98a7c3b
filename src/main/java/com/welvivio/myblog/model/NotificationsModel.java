/*
 * Maps a notifications response: an error flag, a message and a list of Notifications, each with a
 * numeric type, title and description, a blog id, from and to user ids and its own id. Entries
 * have only getters, so they stay as parsed; toString dumps every field.
 */
package com.welvivio.myblog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsModel {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the notifications key is missing.
     */
    @SerializedName("notifications")
    @Expose
    private List<Notifications> notifications;

    public List<Notifications> getNotifications() {
        return notifications;
    }

    public String getMessage() {
        return message;
    }

    public boolean getError() {
        return error;
    }

    public static class Notifications {

        /**
         * Copied as-is from the JSON; nothing here restricts its range, and a missing key reads as
         * 0.
         */
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("created_on")
        @Expose
        private String createdOn;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("blog_id")
        @Expose
        private String blogId;
        @SerializedName("to_user")
        @Expose
        private String toUser;
        @SerializedName("from_user")
        @Expose
        private String fromUser;
        @SerializedName("notification_id")
        @Expose
        private String notificationId;

        public int getType() {
            return type;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getBlogId() {
            return blogId;
        }

        public String getToUser() {
            return toUser;
        }

        public String getFromUser() {
            return fromUser;
        }

        public String getNotificationId() {
            return notificationId;
        }

        @Override
        public String toString() {
            return "Notifications{" +
                    "type=" + type +
                    ", createdOn='" + createdOn + '\'' +
                    ", description='" + description + '\'' +
                    ", title='" + title + '\'' +
                    ", blogId='" + blogId + '\'' +
                    ", toUser='" + toUser + '\'' +
                    ", fromUser='" + fromUser + '\'' +
                    ", notificationId='" + notificationId + '\'' +
                    '}';
        }
    }
}
