/*
 * Handles a comment's more-menu choices; each gets the row position and the AlertDialog that
 * offered it.
 */
package com.welvivio.myblog.interfaces

import android.app.AlertDialog

interface CommentMoreClickListener {
    fun deleteClicked(position: Int, parentDialog: AlertDialog)
    fun editClicked(position: Int, parentDialog: AlertDialog)
    fun reportClicked(position: Int, parentDialog: AlertDialog)
}
