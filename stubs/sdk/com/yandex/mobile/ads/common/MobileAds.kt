// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, served by no registry): the
// common classes the app calls. Ads are not rebuilt: every request loads a blank ad.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Told when the SDK is ready. */
fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    /** Blank ads need no set-up: reports completion on the main thread. */
    fun initialize(context: Context, listener: InitializationListener) {
        AdEvents.post { listener.onInitializationCompleted() }
    }
}

/** What a load asks for; a banner may take its ad unit id from the view instead. */
class AdRequest private constructor(val adUnitId: String?) {
    class Builder(private val adUnitId: String? = null) {
        fun build() = AdRequest(adUnitId)
    }
}

/** Why a load failed. */
class AdRequestError(val description: String)

/** Why a loaded ad could not be shown. */
class AdError(val description: String)

/** What is known of one shown ad, as JSON. */
class ImpressionData(val rawData: String)

/** Ad events reach the app on the main thread, after the call that caused them has returned. */
internal object AdEvents {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    fun post(event: () -> Unit) {
        main.post(event)
    }

    /** The error for a load without an ad unit id, or null when the blank ad can be loaded. */
    fun checkAdUnit(adUnitId: String?): AdRequestError? =
        if (adUnitId.isNullOrBlank()) AdRequestError("Ad unit id is not set") else null

    fun impression(adUnitId: String) = ImpressionData("{\"adUnitId\":\"$adUnitId\",\"ad\":\"blank\"}")
}
