/*
 * Gson-mapped result of an image upload: a success flag, a message, and nested Data holding the
 * image string and its id.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.SerializedName

class UploadImageModel (
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
) {
    data class Data(
        @SerializedName("image")
        val image: String,
        @SerializedName("id")
        val id: String
    )
}
