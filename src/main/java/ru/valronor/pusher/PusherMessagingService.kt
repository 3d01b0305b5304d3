/*
 * Turns each FCM push into an SDK message, a "delivered" report and a system notification. Both
 * callbacks do nothing until ValroNorPusher is set up: a token that arrives before initialization
 * is dropped, and a push that arrives with no config is ignored entirely. A numeric push_id has
 * three roles: the delivered event's id, the PendingIntent request code and the notification id. A
 * repeated push_id therefore replaces its earlier notification and tap intent.
 */
package ru.valronor.pusher

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives FCM token changes and pushes: hands them to [ValroNorPusher], reports "delivered" and
 * shows the notification, whose tap opens [PusherTapActivity] with the push's `push_id` and `url`.
 */
class PusherMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        if (ValroNorPusher.isInitialized) ValroNorPusher.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val config = ValroNorPusher.configOrNull() ?: return
        val data = message.data
        // Title and body come from the notification payload first and fall back to the data keys,
        // so a data-only push can still be shown.
        val title = message.notification?.title ?: data["title"].orEmpty()
        val body = message.notification?.body ?: data["body"].orEmpty()
        ValroNorPusher.emit(PusherMessage(title, body, data))
        val pushId = data["push_id"]?.toIntOrNull()
        if (pushId != null) ValroNorPusher.trackEvent("delivered", pushId)
        // A push with neither a title nor a body is still emitted and reported as delivered, but
        // it shows no notification.
        if (title.isBlank() && body.isBlank()) return

        val manager = getSystemService(NotificationManager::class.java) ?: return
        // A channel named by the push is used when the app has registered it, else the default one.
        val channelId = message.notification?.channelId
            ?.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.O || manager.getNotificationChannel(it) != null }
            ?: config.defaultChannelId.also { ChannelRegistrar.create(this, it, config.defaultChannelName) }
        val tap = Intent(this, PusherTapActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data["push_id"]?.let { tap.putExtra("push_id", it) }
        data["url"]?.let { tap.putExtra("url", it) }
        // Without a numeric push_id, the clock's millis cut to an Int make the id, so such pushes
        // normally get separate notifications.
        val requestCode = pushId ?: System.currentTimeMillis().toInt()
        val pending = PendingIntent.getActivity(
            this, requestCode, tap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(config.smallIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        manager.notify(requestCode, notification)
    }
}
