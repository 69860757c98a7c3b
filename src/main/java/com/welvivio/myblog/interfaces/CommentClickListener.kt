/*
 * Receives taps on a comment row, identified by its list position.
 */
package com.welvivio.myblog.interfaces

interface CommentClickListener {
    fun userClicked(position: Int, postOwner: Boolean)
    fun replyClicked(position: Int)
    fun moreClicked(position: Int)
}
