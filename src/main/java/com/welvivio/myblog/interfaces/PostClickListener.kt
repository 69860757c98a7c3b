/*
 * Receives taps on a feed post; bookmarkClicked carries blogBookmarked along with the id and
 * position.
 */
package com.welvivio.myblog.interfaces

interface PostClickListener {
    fun postUserClicked(postOwner: Boolean, position: Int)
    fun moreClicked(postOwner: Boolean, blogId: String, position: Int)
    fun hashTagClicked()
    fun postClicked(blog_id: String)
    fun bookmarkClicked(blogId: String, blogBookmarked: Boolean, position: Int)
}
