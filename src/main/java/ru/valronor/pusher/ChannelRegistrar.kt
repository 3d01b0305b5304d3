package ru.valronor.pusher

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** Creates the Android notification channels that pushes are shown in. */
internal object ChannelRegistrar {
    fun create(context: Context, id: String, name: String) {
        // Channels exist from Android 8.0; creating an existing channel only updates its name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT),
        )
    }
}
