/*
 * Requests a single ad: a rewarded ad when isRewardedAvailable() is true, otherwise an
 * interstitial, logging a request event first. The load starts only when that branch's loader and
 * listener are non-null, plus interstitialConfig for interstitials; otherwise the call does
 * nothing more.
 */
package unnamed

import com.yandex.mobile.ads.common.AdRequest

internal suspend fun ResourceHolder.loadAds() {
    if (isRewardedAvailable()) {
        EventLogger.log("rewarded", "request")
        val rewarded = AdRequest.Builder("YOUR_REWARDED_AD_UNIT_ID").build()
        val rewardedListener = rewardedListener
        if (rewardedListener != null) {
            rewardedLoader?.loadAd(rewarded, rewardedListener)
        }
    } else {
        EventLogger.log("interstitial", "request")
        val interstitialLoader = interstitialLoader
        if (interstitialLoader != null) {
            val interstitialListener = interstitialListener
            if (interstitialListener != null && interstitialConfig != null) {
                val interstitial = AdRequest.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build()
                interstitialLoader.loadAd(interstitial, interstitialListener)
            }
        }
    }
}
