/*
 * Loads and shows rewarded video ads for LevelPlay mediation using InMobi interstitial objects.
 * loadAd checks the server bid payload and the numeric placement id. On the main thread it then
 * creates an InMobiInterstitial whose events an InMobiRewardedListener relays to the mediation
 * listener, and loads it with the payload. The single rewardedAd field is shared by isAdAvailable,
 * showAd and destroyAd, so a load must come before a show. A later load replaces the earlier ad.
 */
package com.ironsource.adapters.inmobi.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.inmobi.ads.InMobiInterstitial
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseRewardedVideo

import org.json.JSONException

class InMobiRewardedAdapter(
    networkSettings: NetworkSettings
) : LevelPlayBaseRewardedVideo<InMobiAdapter>(networkSettings) {

    /**
     * Holds only the most recently created ad. It is null before the first posted load runs and
     * after destroyAd.
     */
    private var rewardedAd: InMobiInterstitial? = null
    /**
     * Bound to the main looper, so ad creation, loading and showing run on the UI thread whatever
     * thread calls in.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @Throws(JSONException::class)
    override fun collectBiddingData(
        data: AdData?,
        context: Context,
        callback: BiddingDataCallback
    ) {
        // Without a network adapter the callback fails with the same text that is logged.
        networkAdapter?.let {
            it.collectBiddingData(callback)
        } ?: run {
            "Network adapter is null".let {
                IronLog.INTERNAL.error(it)
                callback.onFailure(it)
            }
        }
    }

    override fun loadAd(
        data: AdData,
        context: Context,
        listener: RewardedVideoAdListener
    ) {
        // receive InMobi params using the AdData object.
        val placementId = data.getString("placementId")
        IronLog.ADAPTER_API.verbose(String.format("placementId = %s", placementId ?: ""))
        // Server data is checked before the placement id, so a request missing both reports
        // serverData. Both failures use code 1002.
        if (data.serverData.isNullOrEmpty()) {
            (String.format("Missing params - %s", "serverData")).let {
                IronLog.INTERNAL.error(it)
                listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, it)
                return
            }
        }
        // The placement id must parse as a Long: "12345" gives 12345, while "abc", "" or a null id
        // fail the load.
        val placementIdNumber = placementId?.toLongOrNull()
        if (placementIdNumber == null) {
            (String.format("Missing params - %s", "placementId")).let {
                IronLog.INTERNAL.error(it)
                listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, it)
                return
            }
        }
        mainHandler.post {
            // assign the new rewarded item
            this.rewardedAd = InMobiInterstitial(
                context.applicationContext,
                placementIdNumber,
                InMobiRewardedListener(listener)
            )
            // load a rewarded ad on an InMobi interstitial
            this.rewardedAd?.load(data.getServerData().toByteArray())
        }
    }

    override fun isAdAvailable(data: AdData): Boolean {
        // return whether the item is ready to be shown
        return rewardedAd != null && rewardedAd?.isReady() == true
    }

    /**
     * Shows the loaded ad on the main thread
     */
    override fun showAd(
        data: AdData,
        activity: Activity,
        listener: RewardedVideoAdListener
    ) {
        IronLog.ADAPTER_API.verbose()
        // Availability is checked on the caller's thread, while show() itself is posted to the
        // main thread.
        if (!isAdAvailable(data)) {
            ("InMobi rewarded video ad is not ready").let {
                IronLog.INTERNAL.error(it)
                listener.onAdShowFailed(1000, it)
                return
            }
        }
        rewardedAd?.let {
            mainHandler.post { it.show() }
        }
    }

    /**
     * Only drops the reference, so isAdAvailable returns false until the next posted load runs.
     */
    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        rewardedAd = null
    }

}
