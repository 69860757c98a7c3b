/*
 * Server reply that Gson fills: an error flag, a message and a sharelink.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.SerializedName

data class ShareModel(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("sharelink")
    val sharelink: String
)
