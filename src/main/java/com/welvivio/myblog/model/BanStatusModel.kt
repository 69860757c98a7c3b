/*
 * Gson model of a ban check: an isBanned flag and a message, both marked @Expose.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BanStatusModel(
    @SerializedName("isBanned")
    @Expose
    val isBanned: Boolean,
    @SerializedName("message")
    @Expose
    val message: String
)
