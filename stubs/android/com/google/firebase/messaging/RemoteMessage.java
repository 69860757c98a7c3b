// Stand-in for Firebase Cloud Messaging's RemoteMessage: only the notification part (title, body).
// Public constructors let a test build a message, with or without a notification.
package com.google.firebase.messaging;

import androidx.annotation.Nullable;

public final class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(@Nullable Notification notification) {
        this.notification = notification;
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(@Nullable String title, @Nullable String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
