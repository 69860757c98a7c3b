/*
 * Whenever messaging issues a new token, this subscribes the device to the "mib" topic, logs the
 * token and saves it in preferences under "firebaseToken", the same steps
 * MyFirebaseMessagingService takes.
 */
package com.welvivio.myblog.notifications

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.UtilsManager

class FirebaseInstanceService:FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FirebaseMessaging.getInstance().subscribeToTopic("mib")
        val prefs = PreferenceManager(this)
        UtilsManager.log("FirebaseInstanceService", "this is Firebase Token $token")
        prefs.saveString("firebaseToken",token)
    }
}
