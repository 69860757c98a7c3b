/*
 * Maps the JSON response for a single blog post through Gson. The post is held in the nested Blog,
 * and the top level holds an error flag and a message. Both classes implement Serializable so the
 * whole response can go through Java serialization. Most properties have private setters, so only
 * Gson's reflection or Blog's full constructor fills them, while anon, blog and message stay
 * publicly writable.
 */
package com.welvivio.myblog.model

import java.io.Serializable

class SingleBlogModel : Serializable {
    /**
     * Must be Serializable as well, since the outer model holds it in a field and Java
     * serialization of the outer object would otherwise fail with NotSerializableException.
     */
    class Blog : Serializable {
        /**
         * Keeps its default of "0" when the JSON has no anon key, because Gson runs the no-arg
         * constructor and its initializers first.
         */
        @com.google.gson.annotations.SerializedName("anon")
        @com.google.gson.annotations.Expose
        var anon: String = "0"

        @com.google.gson.annotations.SerializedName("profile_pic")
        @com.google.gson.annotations.Expose
        var profilePic: String? = null
            private set

        /**
         * Like every lateinit property here, reading it before Gson or the full constructor has
         * set it throws UninitializedPropertyAccessException, and a response missing the key
         * leaves it in that state.
         */
        @com.google.gson.annotations.SerializedName("user_name")
        @com.google.gson.annotations.Expose
        lateinit var userName: String
            private set

        @com.google.gson.annotations.SerializedName("is_bookmarked")
        @com.google.gson.annotations.Expose
        var isBookmarked = 0
            private set

        @com.google.gson.annotations.SerializedName("total_likes")
        @com.google.gson.annotations.Expose
        var totalLikes = 0
            private set

        @com.google.gson.annotations.SerializedName("is_liked")
        @com.google.gson.annotations.Expose
        var isLiked = 0
            private set

        @com.google.gson.annotations.SerializedName("views")
        @com.google.gson.annotations.Expose
        var views = 0
            private set

        @com.google.gson.annotations.SerializedName("is_owner")
        @com.google.gson.annotations.Expose
        var isOwner = 0
            private set

        /**
         * date_on is mapped apart from created_on and edited_on, so all three date strings are
         * kept side by side.
         */
        @com.google.gson.annotations.SerializedName("date_on")
        @com.google.gson.annotations.Expose
        lateinit var dateOn: String
            private set

        @com.google.gson.annotations.SerializedName("edited_on")
        @com.google.gson.annotations.Expose
        lateinit var editedOn: String
            private set

        @com.google.gson.annotations.SerializedName("created_on")
        @com.google.gson.annotations.Expose
        lateinit var createdOn: String
            private set

        @com.google.gson.annotations.SerializedName("allow_comments")
        @com.google.gson.annotations.Expose
        var allowComments = 0
            private set

        @com.google.gson.annotations.SerializedName("read_time")
        @com.google.gson.annotations.Expose
        lateinit var readTime: String
            private set

        @com.google.gson.annotations.SerializedName("hashtags")
        @com.google.gson.annotations.Expose
        lateinit var hashtags: String
            private set

        @com.google.gson.annotations.SerializedName("blog_image")
        @com.google.gson.annotations.Expose
        lateinit var blogImage: String
            private set

        @com.google.gson.annotations.SerializedName("blog_text")
        @com.google.gson.annotations.Expose
        lateinit var blogText: String
            private set

        @com.google.gson.annotations.SerializedName("title")
        @com.google.gson.annotations.Expose
        lateinit var title: String
            private set

        @com.google.gson.annotations.SerializedName("uid")
        @com.google.gson.annotations.Expose
        lateinit var uid: String
            private set

        @com.google.gson.annotations.SerializedName("blog_id")
        @com.google.gson.annotations.Expose
        lateinit var blogId: String
            private set

        /**
         * Gson prefers a no-arg constructor when deserializing, so this one lets the field
         * initializers run: absent int keys read as 0 and profile_pic as null.
         */
        constructor() {}

        /**
         * Sets every property at once. anon comes last with a default, so a caller can pass only
         * the other 18 values and gets anon == "0".
         */
        constructor(
            profilePic: String?,
            userName: String,
            isBookmarked: Int,
            totalLikes: Int,
            isLiked: Int,
            views: Int,
            isOwner: Int,
            dateOn: String,
            editedOn: String,
            createdOn: String,
            allowComments: Int,
            readTime: String,
            hashtags: String,
            blogImage: String,
            blogText: String,
            title: String,
            uid: String,
            blogId: String,
            anon: String = "0"
        ) {
            this.profilePic = profilePic
            this.userName = userName
            this.isBookmarked = isBookmarked
            this.totalLikes = totalLikes
            this.isLiked = isLiked
            this.views = views
            this.isOwner = isOwner
            this.dateOn = dateOn
            this.editedOn = editedOn
            this.createdOn = createdOn
            this.allowComments = allowComments
            this.readTime = readTime
            this.hashtags = hashtags
            this.blogImage = blogImage
            this.blogText = blogText
            this.title = title
            this.uid = uid
            this.blogId = blogId
            this.anon = anon
        }
    }

    @com.google.gson.annotations.SerializedName("blog")
    @com.google.gson.annotations.Expose
    lateinit var blog: Blog

    /**
     * Defaults to false when the key is absent, since the outer class's implicit no-arg
     * constructor runs this initializer before Gson fills the fields.
     */
    @com.google.gson.annotations.SerializedName("error")
    @com.google.gson.annotations.Expose
    var error: Boolean = false
        private set

    @com.google.gson.annotations.SerializedName("message")
    @com.google.gson.annotations.Expose
    lateinit var message: String
}
