/*
 * Handles a blog's more-menu actions; like, delete, report and bookmark also get the row position.
 */
package com.welvivio.myblog.interfaces

interface BlogMoreClickListener {
    fun likeClicked(blogID: String?, position: Int)
    fun deleteClicked(blogID: String?, position: Int)
    fun reportClicked(blogID: String?, position: Int)
    fun bookmarkClicked(blogID: String?, position: Int)
    fun viewOnWeb(blogID: String?)
    fun editClicked(blogID: String?)
    fun shareClicked(blogID: String?)
}
