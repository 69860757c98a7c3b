/*
 * Receives draft list actions, removal or opening, by item position.
 */
package com.welvivio.myblog.interfaces

interface DraftListener {
    fun removeDraft(position: Int)
    fun itemClicked(position: Int)
}
