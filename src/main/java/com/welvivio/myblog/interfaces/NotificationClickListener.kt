/*
 * Reports which notification in the list was tapped, by position.
 */
package com.welvivio.myblog.interfaces

interface NotificationClickListener {
    fun notificationClicked(position: Int)
}
