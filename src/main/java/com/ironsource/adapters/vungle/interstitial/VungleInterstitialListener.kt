/*
 * Adapts Vungle interstitial callbacks to an ironSource mediation interstitial listener by
 * translating each SDK event into the matching mediation call. Load results go to load success or
 * failure, impressions are reported as opens, ad end as close, clicks are passed on, and play
 * errors become show failures. Start and left-application events are only logged. Load errors also
 * get an error type from VungleAdapter.getLoadErrorType.
 */
package com.ironsource.adapters.vungle.interstitial

import com.ironsource.adapters.vungle.VungleAdapter
import com.ironsource.mediationsdk.logger.IronLog
import com.vungle.ads.BaseAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleError
import java.util.Collections
import unnamed.ExceptionUtils

class VungleInterstitialListener(
    private val listener: com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
) : InterstitialAdListener {

    override fun onAdLoaded(baseAd: BaseAd) {
        // A null creativeId is logged as an empty string. Only a non-empty value is sent as extra
        // data: "abc" yields the map {creativeId=abc}, while null or "" calls the argument-less
        // success.
        baseAd.creativeId.let {
            ExceptionUtils.logFormatted(arrayOf(it ?: ""), 1, "creativeId = %s", IronLog.ADAPTER_CALLBACK)
            if (it.isNullOrEmpty()) {
                listener.onAdLoadSuccess()
            } else {
                listener.onAdLoadSuccess(Collections.singletonMap("creativeId", it))
            }
        }
    }

    override fun onAdStart(baseAd: BaseAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * The mediation open event fires on impression, not on onAdStart.
     */
    override fun onAdImpression(baseAd: BaseAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdEnd(baseAd: BaseAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    override fun onAdClicked(baseAd: BaseAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    /**
     * Nothing is forwarded here, so the mediation layer never learns of this event.
     */
    override fun onAdLeftApplication(baseAd: BaseAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        ExceptionUtils.logErrorFormatted(
            arrayOf(adError.code, adError.errorMessage), 2,
            "Failed to load, errorCode = %s, errorMessage = %s", IronLog.ADAPTER_CALLBACK
        )
        // The code and message pass through unchanged; only the load error category is derived.
        listener.onAdLoadFailed(VungleAdapter.getLoadErrorType(adError), adError.code, adError.errorMessage)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        ExceptionUtils.logErrorFormatted(
            arrayOf(adError.code, adError.errorMessage), 2,
            "Failed to play, errorCode = %s, errorMessage = %s", IronLog.ADAPTER_CALLBACK
        )
        // Unlike load failures, no error type is derived before reporting a show failure.
        listener.onAdShowFailed(adError.code, adError.errorMessage)
    }
}
