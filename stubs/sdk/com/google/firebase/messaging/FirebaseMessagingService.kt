// Stand-in for Firebase Cloud Messaging's service base class (see FirebaseMessaging.kt): the app's
// subclass gets new tokens and incoming messages through these two calls.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
