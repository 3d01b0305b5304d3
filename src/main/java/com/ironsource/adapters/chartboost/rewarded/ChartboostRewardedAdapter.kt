/*
 * Mirrors the interstitial adapter for Chartboost rewarded ads. It keeps one Rewarded object in
 * rewardedAd: loadAd creates and caches it, isAdAvailable checks that it is cached, showAd plays
 * it, and destroyAd drops it. Load outcomes reach LevelPlay through the ChartboostRewardedListener
 * that wraps the load listener. Bidding data comes from networkAdapter.
 */
package com.ironsource.adapters.chartboost.rewarded

import android.app.Activity
import android.content.Context
import com.chartboost.sdk.ads.Rewarded
import com.ironsource.adapters.chartboost.ChartboostAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseRewardedVideo
import org.json.JSONException

/**
 * Chartboost rewarded adapter
 */
class ChartboostRewardedAdapter(networkSettings: NetworkSettings) : LevelPlayBaseRewardedVideo<ChartboostAdapter>(networkSettings) {

    /**
     * Holds only the latest load's ad. A later loadAd overwrites the reference without touching
     * the old object.
     */
    private var rewardedAd: Rewarded? = null

    @Throws(JSONException::class)
    override fun collectBiddingData(
        adData: AdData,
        context: Context,
        biddingDataCallback: BiddingDataCallback
    ) = networkAdapter?.collectBiddingData(biddingDataCallback) ?: run {
        // Runs when the delegated call gives null, such as when no network adapter is attached, so
        // bidding still ends with onFailure.
        IronLog.INTERNAL.error("Network adapter is null")
        biddingDataCallback.onFailure("Network adapter is null")
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        rewardedAd = null
    }

    /**
     * A null ad yields false through the safe call, so an ad that was never loaded counts as
     * unavailable.
     */
    override fun isAdAvailable(adData: AdData) = rewardedAd?.isCached() == true

    override fun loadAd(adData: AdData, context: Context, listener: RewardedVideoAdListener) {
        val adLocation: String? = adData.getString("adLocation")
        IronLog.ADAPTER_API.verbose(String.format("adLocation = %s", adLocation.orEmpty()))

        // Missing or empty adLocation ends the load with error 1002, and rewardedAd is left
        // unchanged.
        if (adLocation.isNullOrEmpty()) {
            val errorMessage = String.format("Missing param - %s", "adLocation")
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMessage)
            return
        }

        val watermark: String? = adData.serverData

        rewardedAd = Rewarded(adLocation, ChartboostRewardedListener(listener), ChartboostAdapter.getMediation())
        // For example, serverData "" or null takes the cache() branch, while any non-empty string
        // is passed to cache(watermark).
        if (!watermark.isNullOrEmpty()) {
            rewardedAd?.cache(watermark)
        } else {
            rewardedAd?.cache()
        }
    }

    override fun showAd(adData: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        IronLog.ADAPTER_API.verbose()
        // Showing needs a cached ad from a prior load. Otherwise onAdShowFailed gets 1001 and show
        // is never called.
        if (!isAdAvailable(adData)) {
            IronLog.INTERNAL.error("Ad is not available")
            val errorMessage = "Ad is not available"
            listener.onAdShowFailed(1001, errorMessage)
            return
        }

        rewardedAd?.show()
    }
}
