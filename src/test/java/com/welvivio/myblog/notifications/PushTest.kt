/*
 * Creates the messaging services with Robolectric and calls their callbacks directly. A message
 * with a notification payload must post exactly one notification on channel "101", named "Social
 * Notifications", with the message's title and body, and it must save the isNotification flag. Its
 * content intent must open Notifications with CLEAR_TOP. A message without a payload posts
 * nothing. Exactly the two messaging services are registered for the messaging event, and either
 * one stores a new token; FirebaseInstanceService also leaves the app subscribed to the topic
 * "mib".
 */
package com.welvivio.myblog.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.activities.Notifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push: a message with a notification payload is shown on its channel and opens Notifications; a new token is kept. */
class PushTest : AppTest() {

    /**
     * A getter, so each use fetches the notification service from the app.
     */
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun aPushIsShownOnItsChannelAndTappingItOpensNotifications() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("New like", "Olu liked your blog")))

        // single() fails on zero or several notifications, so a duplicate post would also fail
        // here.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("101", shown.channelId)
        assertEquals("Social Notifications", manager.getNotificationChannel("101").name)
        assertEquals("New like", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Olu liked your blog", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertTrue(prefs.getBoolean("isNotification"))

        // Firing the pending intent starts its activity, which nextStarted then returns.
        shown.contentIntent.send()
        val opened = nextStarted()
        assertEquals(Notifications::class.java.name, opened.component!!.className)
        // The bitwise and is non-zero only when CLEAR_TOP is among the intent's flags.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun aDataOnlyMessageShowsNothing() {
        // A null payload stands for a message that carries data only.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(null))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun bothRegisteredServicesKeepANewTokenAndSubscribeToTheTopic() {
        // Asks the package manager which services of this package handle the messaging action.
        // Comparing sets checks that both are present and no other, in any order.
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .map { it.serviceInfo.name }.toSet()
        assertEquals(setOf(MyFirebaseMessagingService::class.java.name, FirebaseInstanceService::class.java.name), registered)

        // The set of subscribed topics is read through reflection, since the test inspects this
        // field directly.
        val topics = FirebaseMessaging::class.java.getDeclaredField("topics").apply { isAccessible = true }
        Robolectric.buildService(FirebaseInstanceService::class.java).create().get().onNewToken("token-1")
        assertEquals("token-1", prefs.getString("firebaseToken"))
        assertTrue((topics.get(FirebaseMessaging.getInstance()) as Set<*>).contains("mib"))
        // The second service overwrites the stored token with its own.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        assertEquals("token-2", prefs.getString("firebaseToken"))
    }
}
