/*
 * Gson-mapped response carrying the count of unread notifications alongside an error flag and a
 * message.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.SerializedName

data class UnreadNotificationModel(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("unread_notifications")
    val unreadNotifications: Int
)
