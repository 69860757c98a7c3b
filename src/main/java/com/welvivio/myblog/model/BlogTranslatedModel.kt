/*
 * Gson model of a reply holding a blog, an error flag and a message. Every field defaults to null,
 * so keys absent from the JSON stay null.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.SerializedName

data class BlogTranslatedModel(
    @SerializedName("blog")
    var blog: Blog? = null,
    @SerializedName("error")
    var error: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
) {
    /**
     * The blog's title, body text and hashtags, with hashtags held as one string.
     */
    data class Blog(
        @SerializedName("blog_text")
        var blogText: String? = null,
        @SerializedName("hashtags")
        var hashtags: String? = null,
        @SerializedName("title")
        var title: String? = null
    )
}
