// Stand-in for Firebase Cloud Messaging's incoming message (see FirebaseMessaging.kt): its data
// payload and, when the push carries one, its notification part.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String>,
    val notification: Notification? = null,
) {
    class Notification(
        val title: String?,
        val body: String?,
        val channelId: String? = null,
    )
}
