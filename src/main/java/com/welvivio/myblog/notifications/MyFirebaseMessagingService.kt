/*
 * Receives push messages and shows each one that carries a notification payload as a system
 * notification that opens the Notifications activity. onMessageReceived calls initNotifications
 * before showNotification, because showNotification needs the builder and manager that
 * initNotifications sets. On Android O and later, channel "101" is created just before posting,
 * and its id matches the one given to the builder. After posting, an "isNotification" flag is
 * saved in preferences.
 */
package com.welvivio.myblog.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.Notifications
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.UtilsManager

class MyFirebaseMessagingService:FirebaseMessagingService() {

    companion object{
        private const val TAG = "MyFirebaseMessagingServ"
    }

    /**
     * Both are lateinit and only initNotifications sets them, so calling the public
     * showNotification first throws an uninitialized-property exception.
     */
    private lateinit var builder: NotificationCompat.Builder
    private lateinit var manager: NotificationManager



    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FirebaseMessaging.getInstance().subscribeToTopic("mib")
        val prefs = PreferenceManager(this)
        UtilsManager.log("FirebaseInstanceService", "this is Firebase Token $token")
        prefs.saveString("firebaseToken",token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Data-only messages have no notification part and produce nothing here.
        if (message.notification != null)
        {
            UtilsManager.log(TAG,"onMessageReceived: we have a notification ${message.notification!!.title}")
            initNotifications()
            showNotification(message.notification!!.title, message.notification!!.body)
        }
    }

    private fun initNotifications() {
        builder = NotificationCompat.Builder(this,"101")
        manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun showNotification(title: String?,body : String?)
    {
        val context: Context = this
        val intent = Intent(context, Notifications::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // From API 23 the pending intent is marked immutable, and request code 0 with
        // FLAG_UPDATE_CURRENT keeps a single pending intent for this activity that is updated in
        // place.
        val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        else PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The later setDefaults call replaces the earlier one, so the notification ends up with
        // both the default sound and the default lights.
        builder.setSmallIcon(R.drawable.notification_logo)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentTitle(title)
            .setContentText(body)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setContentIntent(pi)
            .setAutoCancel(true)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setColorized(true)

        // The channel is recreated for every message; creating a channel whose id already exists
        // does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "101",
                "Social Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "It shows notification about likes, comments, messages"
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(0)

            manager.createNotificationChannel(notificationChannel)
        }
        // The fixed id 0 makes each new notification replace the one shown before it.
        manager.notify(0, builder.build())
        val prefs = PreferenceManager(context)
        prefs.saveBoolean("isNotification", true)
    }
}
