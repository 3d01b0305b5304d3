/*
 * Runs a Moloco rewarded interstitial for the LevelPlay rewarded-video layer. loadAd checks
 * adUnitId and serverData, asks the Moloco SDK to create the ad, stores it in rewardedAd and loads
 * it with the server data, with results relayed by MolocoRewardedLoadListener. showAd needs that
 * stored ad to report loaded, and destroyAd releases and clears it on the main thread. Bidding
 * data is collected by the shared network adapter.
 */
package com.ironsource.adapters.moloco.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.ironsource.adapters.moloco.MolocoAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseRewardedVideo

import unnamed.ExceptionUtils

internal class MolocoRewardedAdapter(networkSettings: NetworkSettings) :
    LevelPlayBaseRewardedVideo<MolocoAdapter>(networkSettings) {

    /**
     * Set in the create callback before loading starts, and cleared only by DestroyRewardedAdTask.
     */
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * Bound to the main looper, so destroy work runs on the main thread whichever thread calls
     * destroyAd.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun collectBiddingData(
        adData: AdData?,
        context: Context,
        biddingDataCallback: BiddingDataCallback
    ) {
        // Copied to a local so the null check smart-casts; with no adapter the callback gets
        // onFailure and nothing is collected.
        val networkAdapter = networkAdapter
        if (networkAdapter == null) {
            IronLog.INTERNAL.error("Adapter is not available")
            biddingDataCallback.onFailure("Adapter is not available")
            return
        }

        networkAdapter.collectBiddingData(context, biddingDataCallback)
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        mainHandler.post(DestroyRewardedAdTask(this))
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        // A null ad gives false through the elvis operator, for example before any load or after
        // destroy.
        return rewardedAd?.isLoaded ?: false
    }

    override fun loadAd(
        adData: AdData,
        context: Context,
        listener: RewardedVideoAdListener
    ) {
        val adUnitId: String? = adData.getString("adUnitId")
        ExceptionUtils.logFormattedDebug(arrayOf<Any?>(adUnitId.orEmpty()), 1, "adUnitId = %s", IronLog.ADAPTER_API)

        // Null and empty ids both fail here, before any Moloco call; the log above prints an empty
        // string for a null id.
        if (adUnitId.isNullOrEmpty()) {
            ExceptionUtils.logFormatted(arrayOf<Any?>("adUnitId"), 1, "Missing params - %s", IronLog.INTERNAL)
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                "Missing params - adUnitId"
            )
            return
        }

        val serverData = adData.serverData
        // serverData is what ad.load receives below, so a null or empty value fails the load at
        // once.
        if (serverData.isNullOrEmpty()) {
            IronLog.INTERNAL.error("serverData is empty")
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002, "serverData is empty"
            )
            return
        }

        // The result arrives in this callback: an error ends the load, a non-null ad is stored and
        // loaded, and a null ad with no error is also reported as a load failure.
        Moloco.createRewardedInterstitial(
            MolocoAdapter.mediationInfo,
            adUnitId
        ) { ad, createAdError ->
            if (createAdError != null) {
                ExceptionUtils.logFormatted(
                    arrayOf<Any?>(createAdError.errorCode, createAdError.description),
                    2,
                    "errorCode = %s, errorMessage = %s",
                    IronLog.ADAPTER_CALLBACK
                )

                listener.onAdLoadFailed(
                    AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                    createAdError.errorCode,
                    createAdError.description
                )
                return@createRewardedInterstitial
            }

            if (ad != null) {
                // Stored before load so that a later destroyAd can reach and release it.
                rewardedAd = ad
                ad.load(serverData, MolocoRewardedLoadListener(listener))
            } else {
                listener.onAdLoadFailed(
                    AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                    1000,
                    "invalid configuration"
                )
            }
        }
    }

    override fun showAd(
        adData: AdData,
        activity: Activity,
        listener: RewardedVideoAdListener
    ) {
        IronLog.ADAPTER_API.verbose()

        // Without a loaded ad held, the show fails at once; otherwise show events go to a new
        // MolocoRewardedShowListener.
        if (!isAdAvailable(adData)) {
            listener.onAdShowFailed(
                1001,
                "Ad not available"
            )
            return
        }

        rewardedAd?.show(MolocoRewardedShowListener(listener))
    }

    /**
     * Destroys the held ad, if any, then clears the field, so isAdAvailable returns false
     * afterwards.
     */
    private class DestroyRewardedAdTask(
        private val adapter: MolocoRewardedAdapter
    ) : Runnable {
        override fun run() {
            adapter.rewardedAd?.destroy()
            adapter.rewardedAd = null
        }
    }
}
