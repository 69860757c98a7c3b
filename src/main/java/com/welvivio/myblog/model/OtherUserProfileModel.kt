/*
 * Gson maps a JSON response carrying an error flag, a message and a list of blog entries onto
 * these classes, with each entry parsed into the nested Blog type. Every field is declared
 * non-null.
 */
package com.welvivio.myblog.model

import com.google.gson.annotations.SerializedName

data class OtherUserProfileModel(
    @SerializedName("blog")
    val blog: List<Blog>,
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String
) {
    /**
     * Flags such as allowComments, isLiked and isOwner are kept as Int, not Boolean, and dates,
     * readTime and hashtags stay raw strings. Only isBookmarked is a var, so it alone can be
     * reassigned after parsing.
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
        var isBookmarked: Int,
        @SerializedName("is_liked")
        val isLiked: Int,
        @SerializedName("is_owner")
        val isOwner: Int,
        @SerializedName("profile_pic")
        val profilePic: String,
        @SerializedName("read_time")
        val readTime: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("total_likes")
        val totalLikes: Int,
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("views")
        val views: Int
    )
}
