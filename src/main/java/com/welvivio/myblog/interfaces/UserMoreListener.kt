/*
 * Receives the choice made in a user's more menu, without arguments.
 */
package com.welvivio.myblog.interfaces

interface UserMoreListener{
    fun reportClicked()
    fun settingsClicked()
    fun shareClicked()
}
