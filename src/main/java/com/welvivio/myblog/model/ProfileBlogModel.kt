/*
 * Maps a profile's blog list response through Gson: a list of Blog entries, an error flag and a
 * message. Flags such as is_liked, is_owner and allow_comments are parsed as Int rather than
 * Boolean, so callers compare numbers.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.SerializedName

data class ProfileBlogModel(
    @SerializedName("blog")
    val blog: List<Blog>,
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String
) {
    /**
     * Has no no-arg constructor, so Gson creates it without running Kotlin's null checks, and a
     * key missing from the JSON leaves its non-null String property holding null.
     */
    data class Blog(
        @SerializedName("allow_comments")
        val allowComments: Int,
        @SerializedName("blog_id")
        val blogId: String,
        @SerializedName("blog_image")
        val blogImage: String,
        @SerializedName("blog_text")
        val blogText: String,
        @SerializedName("created_on")
        val createdOn: String,
        @SerializedName("edited_on")
        val editedOn: String,
        @SerializedName("hashtags")
        val hashTags: String,
        @SerializedName("is_bookmarked")
        val isBookmarked: Int,
        @SerializedName("is_liked")
        val isLiked: Int,
        @SerializedName("is_owner")
        val isOwner: Int,
        @SerializedName("read_time")
        val readTime: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("total_likes")
        val totalLikes: Int,
        @SerializedName("views")
        val views: Int
    )
}
