/*
 * Connects LevelPlay's interstitial calls to a Chartboost Interstitial object. loadAd builds a new
 * Interstitial for the adLocation setting and caches it. isAdAvailable and showAd both read the
 * single interstitialAd field, so a show can only go ahead once a load has produced a cached ad.
 * destroyAd clears that field. Bidding data collection is handed to networkAdapter.
 */
package com.ironsource.adapters.chartboost.interstitial

import android.app.Activity
import android.content.Context
import com.chartboost.sdk.ads.Interstitial
import com.ironsource.adapters.chartboost.ChartboostAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseInterstitial
import org.json.JSONException

/**
 * Chartboost interstitial adapter
 */
class ChartboostInterstitialAdapter(networkSettings: NetworkSettings) : LevelPlayBaseInterstitial<ChartboostAdapter>(networkSettings) {

    /**
     * Replaced on each successful loadAd and cleared by destroyAd; null means no ad to report or
     * show.
     */
    private var interstitialAd: Interstitial? = null

    @Throws(JSONException::class)
    override fun collectBiddingData(
        adData: AdData,
        context: Context,
        biddingDataCallback: BiddingDataCallback
    ) = networkAdapter?.collectBiddingData(biddingDataCallback) ?: run {
        // Reached when the delegated call yields null, which includes networkAdapter being null,
        // so the caller still gets a failure callback.
        IronLog.INTERNAL.error("Network adapter is null")
        biddingDataCallback.onFailure("Network adapter is null")
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        // After this, isAdAvailable returns false and showAd fails with 1001 until the next load.
        interstitialAd = null
    }

    override fun isAdAvailable(adData: AdData) = interstitialAd?.isCached() == true

    override fun loadAd(adData: AdData, context: Context, listener: InterstitialAdListener) {
        val adLocation: String? = adData.getString("adLocation")
        IronLog.ADAPTER_API.verbose(String.format("adLocation = %s", adLocation.orEmpty()))

        // A null or empty location fails with code 1002 before any Interstitial is created, so an
        // earlier ad stays in place.
        if (adLocation.isNullOrEmpty()) {
            val errorMessage = String.format("Missing param - %s", "adLocation")
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMessage)
            return
        }

        val watermark: String? = adData.serverData

        interstitialAd = Interstitial(adLocation, ChartboostInterstitialListener(listener), ChartboostAdapter.getMediation())
        // Non-empty server data is passed to cache as the bid payload. Otherwise the plain cache
        // call is used.
        if (!watermark.isNullOrEmpty()) {
            interstitialAd?.cache(watermark)
        } else {
            interstitialAd?.cache()
        }
    }

    override fun showAd(adData: AdData, activity: Activity, listener: InterstitialAdListener) {
        IronLog.ADAPTER_API.verbose()
        // Guards against showing before caching finishes or after destroyAd, reporting code 1001
        // instead.
        if (!isAdAvailable(adData)) {
            IronLog.INTERNAL.error("Ad is not available")
            val errorMessage = "Ad is not available"
            listener.onAdShowFailed(1001, errorMessage)
            return
        }

        interstitialAd?.show()
    }
}
