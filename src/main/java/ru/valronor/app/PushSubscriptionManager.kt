package ru.valronor.app

import android.util.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.pusher.PusherResult
import ru.valronor.pusher.ValroNorPusher

/**
 * Keeps this device's push subscription in step with the settings: subscribes it (in the settings' language, with
 * [deviceId] as its external id) and binds it to the logged-in user, or drops the binding when nobody is logged in;
 * with pushes off it unsubscribes. A failed subscription throws, so that the caller logs it.
 */
object PushSubscriptionManager {

    suspend fun updateSubscription(settings: PreferencesService, deviceId: String?, enabled: Boolean) {
        if (!enabled) {
            ValroNorPusher.unsubscribe { log("отписка", it) }
            return
        }
        val language = settings.languageFlow.first().ifBlank { null }
        val subscribed = suspendCancellableCoroutine { continuation ->
            ValroNorPusher.subscribe(language = language, externalId = deviceId) { continuation.resume(it) }
        }
        check(subscribed.success) { "code=${subscribed.code} ${subscribed.body}" }
        val userId = settings.getUserId()
        if (userId != null) {
            ValroNorPusher.identify(userId.toString()) { log("привязка к пользователю $userId", it) }
        } else {
            ValroNorPusher.logout { log("сброс привязки к пользователю", it) }
        }
    }

    private fun log(action: String, result: PusherResult) {
        if (result.success) {
            Log.d("PushManager", "$action: успешно")
        } else {
            Log.w("PushManager", "$action: ошибка code=${result.code} ${result.body}")
        }
    }
}
