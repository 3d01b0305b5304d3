/*
 * Checks the push flow against the backend's recorded events. A message is fed straight into
 * PusherMessagingService, which reports it as delivered. Opening the program with the push's data,
 * or tapping the notification the service posts, reports it as opened. Each event is reduced to an
 * (event, push_id) pair, so tests compare whole ordered lists. The subscription test also checks
 * that the device's FCM token is tied to the logged-in user and that the push's url is opened.
 */
package ru.valronor.services

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.valronor.pusher.PusherMessagingService
import ru.valronor.pusher.PusherTapActivity
import ru.valronor.testing.ProgramTest

/** The push subscription at the start, delivered and opened pushes, and a notification's tap. */
@LazyApplication(LazyLoad.ON)
class PushTest : ProgramTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read asks FirebaseMessaging for the current token.
     */
    private val token get() = FirebaseMessaging.getInstance().token.result

    /**
     * Only the event name and push_id are kept from each recorded body, so the lists compare
     * directly.
     */
    private fun events() = backend.pushEvents.map { (event, body) -> event to body["push_id"].asInt }

    /**
     * Built through Robolectric's service lifecycle, then given a data payload and a notification
     * in the shape FCM delivers.
     */
    private fun push(id: Int, url: String) = Robolectric.setupService(PusherMessagingService::class.java)
        .onMessageReceived(RemoteMessage(mapOf("push_id" to "$id", "url" to url), RemoteMessage.Notification("Update", "A mod was updated")))

    @Test
    fun subscribesIdentifiesTheUserAndReportsDeliveredAndOpenedPushes() {
        logIn("tester", "secret1")
        val url = "https://mods.example/modifications/3"
        push(41, url)
        // FCM shows a push that comes while the program is in the background; its tap starts the program with the
        // push's data in the launch intent.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("push_id", "41").putExtra("url", url))
        // Waits for both the user's id against this device's token and the two push events, since
        // they arrive separately.
        idleUntil { backend.pushSubscribers()[token] == "2" && events().size == 2 }

        // Delivered must come before opened, and both must belong to push 41.
        assertEquals(listOf("delivered" to 41, "opened" to 41), events())
        val opened = shadowOf(app).nextStartedActivity
        // The push's url is opened as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW to Uri.parse(url), opened.action to opened.data)
    }

    @Test
    fun theTapOnTheProgramsOwnNotificationReportsOpenedAndOpensTheProgram() {
        launch()
        // An empty url, so a tap has no address to open.
        push(42, "")
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The notification's tap must go to PusherTapActivity.
        assertEquals(PusherTapActivity::class.java.name, tap.component!!.className)

        // Building that activity from the saved intent acts as the tap.
        val tapScreen = Robolectric.buildActivity(PusherTapActivity::class.java, tap).setup().get()
        idleUntil { events() == listOf("delivered" to 42, "opened" to 42) }
        // The tap screen then starts the program's main activity.
        assertEquals(activity.componentName, shadowOf(tapScreen).nextStartedActivity.component)
    }
}
