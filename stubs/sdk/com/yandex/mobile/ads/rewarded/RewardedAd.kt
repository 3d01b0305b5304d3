// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, served by no registry):
// rewarded ads. Ads are not rebuilt: a load hands over a blank ad, and showing it reports shown,
// impression, the reward and dismissed on the main thread, with nothing drawn.
package com.yandex.mobile.ads.rewarded

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdEvents
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/** What watching an ad to its end earns. */
class Reward(val amount: Int, val type: String)

interface RewardedAdLoadListener {
    fun onAdLoaded(rewarded: RewardedAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface RewardedAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
    fun onRewarded(reward: Reward)
}

class RewardedAdLoader(context: Context) {
    /** Loads a blank ad for the request's ad unit and hands it to [listener] on the main thread. */
    fun loadAd(request: AdRequest, listener: RewardedAdLoadListener) {
        AdEvents.post {
            val error = AdEvents.checkAdUnit(request.adUnitId)
            if (error != null) listener.onAdFailedToLoad(error)
            else listener.onAdLoaded(RewardedAd(request.adUnitId!!, Reward(1, "reward")))
        }
    }
}

/** A blank ad that can be shown once; it is always watched to the end, so it always rewards. */
class RewardedAd internal constructor(private val adUnitId: String, private val reward: Reward) {
    private var listener: RewardedAdEventListener? = null
    private var shown = false

    fun setAdEventListener(listener: RewardedAdEventListener?) {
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
            listener?.onRewarded(reward)
            listener?.onAdDismissed()
        }
    }
}
