/*
 * Adapts a LevelPlay interstitial request to an InterstitialAd that loads from a bid. loadAd
 * checks the slot id and serverData, clears the availability flag, and builds the ad with a
 * listener that holds only a weak reference back to this adapter. showAd relies on isAdAvailable,
 * which needs both a live ad and the flag set through setInterstitialAdAvailability. destroyAd
 * detaches the listener before destroying the ad.
 */
package com.ironsource.adapters.mytarget.interstitial

import android.app.Activity
import android.content.Context

import com.ironsource.adapters.mytarget.MyTargetAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.my.target.ads.InterstitialAd
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseInterstitial

import java.lang.ref.WeakReference

class MyTargetInterstitialAdapter(networkSettings: NetworkSettings) : LevelPlayBaseInterstitial<MyTargetAdapter>(networkSettings) {

    private var interstitialAd: InterstitialAd? = null
    /**
     * Starts false and is set back to false on each load. Within this file it changes only through
     * setInterstitialAdAvailability.
     */
    private var isAdAvailableFlag = false

    override fun loadAd(adData: AdData, context: Context, listener: InterstitialAdListener) {
        val slotId = adData.getString("slotId")

        IronLog.ADAPTER_API.verbose(String.format("slotId = %s", slotId.orEmpty()))

        val placementId = slotId?.toIntOrNull()

        if (placementId == null) {
            val errorMessage = "error parsing placement"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMessage)
            return
        }

        val serverData = adData.serverData
        if (serverData.isNullOrEmpty()) {
            val errorMessage = "serverData is empty"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMessage)
            return
        }

        // Clearing the flag before the new load makes showAd refuse to show until something marks
        // this load available again.
        setInterstitialAdAvailability(false)

        interstitialAd = InterstitialAd(placementId, context.applicationContext).apply {
            // The listener gets a weak reference rather than the adapter itself.
            val weakAdapter = WeakReference(this@MyTargetInterstitialAdapter)
            setListener(MyTargetInterstitialListener(listener, weakAdapter))
            // This custom parameter is set on the ad before loadFromBid runs.
            customParams.setCustomParam("mediation", "8")
            loadFromBid(serverData)
        }
    }

    override fun showAd(adData: AdData, activity: Activity, listener: InterstitialAdListener) {
        IronLog.ADAPTER_API.verbose()

        // Fails with 1001 when there is no ad object or the flag is false.
        if (!isAdAvailable(adData)) {
            val errorMessage = "Ad is not available"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdShowFailed(1001, errorMessage)
            return
        }

        interstitialAd?.show()
    }

    /**
     * Both conditions must hold, so a destroyed ad reads as unavailable even if the flag is still
     * true.
     */
    override fun isAdAvailable(adData: AdData): Boolean = interstitialAd != null && isAdAvailableFlag

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()

        // The listener is detached first, so destroying the ad cannot deliver callbacks through
        // it.
        interstitialAd?.setListener(null)
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun collectBiddingData(adData: AdData, context: Context, biddingDataCallback: BiddingDataCallback) {
        IronLog.ADAPTER_API.verbose()

        val networkAdapter = getNetworkAdapter()
        if (networkAdapter == null) {
            val errorMessage = "Network adapter is null"
            IronLog.INTERNAL.error(errorMessage)
            biddingDataCallback.onFailure(errorMessage)
            return
        }
        networkAdapter.collectBiddingData(context, biddingDataCallback)
    }

    /**
     * Internal visibility lets code in this module, such as a holder of the weak reference, flip
     * the flag.
     */
    internal fun setInterstitialAdAvailability(isAvailable: Boolean) {
        this.isAdAvailableFlag = isAvailable
    }
}
