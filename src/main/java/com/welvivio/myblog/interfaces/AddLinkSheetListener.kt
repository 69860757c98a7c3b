/*
 * Receives an add-link sheet's result: link and text, or a cancel.
 */
package com.welvivio.myblog.interfaces

interface AddLinkSheetListener {
    fun addClicked(link: String, text: String)
    fun cancelClicked()
}
