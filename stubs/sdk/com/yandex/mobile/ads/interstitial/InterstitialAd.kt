// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, served by no registry):
// interstitial ads. Ads are not rebuilt: a load hands over a blank ad, and showing it reports shown,
// impression and dismissed on the main thread, with nothing drawn.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdEvents
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

class InterstitialAdLoader(context: Context) {
    /** Loads a blank ad for the request's ad unit and hands it to [listener] on the main thread. */
    fun loadAd(request: AdRequest, listener: InterstitialAdLoadListener) {
        AdEvents.post {
            val error = AdEvents.checkAdUnit(request.adUnitId)
            if (error != null) listener.onAdFailedToLoad(error)
            else listener.onAdLoaded(InterstitialAd(request.adUnitId!!))
        }
    }
}

/** A blank ad that can be shown once. */
class InterstitialAd internal constructor(private val adUnitId: String) {
    private var listener: InterstitialAdEventListener? = null
    private var shown = false

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        AdEvents.post {
            if (shown) {
                listener?.onAdFailedToShow(AdError("This ad has already been shown"))
                return@post
            }
            shown = true
            listener?.onAdShown()
            listener?.onAdImpression(AdEvents.impression(adUnitId))
            listener?.onAdDismissed()
        }
    }
}
