/*
 * When the login sheet reports success, replays a tap on the post's bookmark view; a failed login
 * does nothing.
 */
package com.welvivio.myblog.activities

internal class LoginBookmarkSheetListener(private val blog: ViewBlog) : Function1<Boolean, Unit> {
    override fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            blog.binding.singlePostBookmarkView.performClick()
        }
    }
}
