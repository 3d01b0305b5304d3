package ru.valronor.app

import android.provider.Settings
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.valronor.common.core.utils.LanguageManager

/**
 * The Application's background start-up work, launched on the IO dispatcher; [kind] picks the body:
 * 0 refreshes the premium flag of the logged-in user from the profile, 1 schedules the periodic version check
 * through the injected worker factory, 2 copies the saved language into the preferences once and marks the sync
 * done, 3 updates the push subscription (with this device's id, the settings' language and user). The product-id
 * form counts the Play products that are bought.
 */
class StartupTask private constructor(
    private val app: ValroNorApplication,
    private val kind: Int,
    private val productIds: List<String>,
    private val counter: Ref.IntRef?,
) : suspend (CoroutineScope) -> Unit {

    constructor(app: ValroNorApplication, kind: Int) : this(app, kind, emptyList(), null)

    constructor(productIds: List<String>, app: ValroNorApplication, counter: Ref.IntRef) :
        this(app, COUNT_PURCHASES, productIds, counter)

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = app.preferencesService
        when (kind) {
            0 -> {
                // A failed request (offline start) leaves the stored flag as it was.
                val premium = app.profileRepository.getProfile().getOrNull()?.premiumAccount ?: return
                preferences.setUserSub(premium)
            }
            1 -> VersionWorker.schedule(app)
            2 -> {
                preferences.setLanguage(LanguageManager.getSavedLanguage(app))
                LanguageManager.markSynced(app)
            }
            3 -> try {
                val deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
                PushSubscriptionManager.updateSubscription(preferences, deviceId, true)
            } catch (e: Throwable) {
                // The subscription update never fails the start: it only ends up in the warning log.
                Log.w("ValroNorApplication", "не удалось обновить подписку на пуши", e)
            }
            else -> for (productId in productIds) {
                if (app.purchaseManager.isPurchased(productId)) counter!!.element++
            }
        }
    }

    private companion object {
        const val COUNT_PURCHASES = 4
    }
}
