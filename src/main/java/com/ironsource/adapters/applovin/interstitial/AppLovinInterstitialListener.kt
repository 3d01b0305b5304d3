package com.ironsource.adapters.applovin.interstitial

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.ironsource.adapters.applovin.AppLovinAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.logger.IronLog
import java.lang.ref.WeakReference

/**
 * Bridges AppLovin interstitial callbacks to the mediation listener. The adapter is held weakly,
 * so once it is collected the ad and availability updates are skipped while the listener is still
 * notified.
 */
class AppLovinInterstitialListener(
    private val listener: InterstitialAdListener,
    private val adapter: WeakReference<AppLovinInterstitialAdapter>,
) : AppLovinAdLoadListener, AppLovinAdClickListener, AppLovinAdDisplayListener,
    AppLovinAdVideoPlaybackListener {

    /**
     * Called when an ad is clicked.
     */
    override fun adClicked(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    /**
     * Called when an ad was displayed in a view.
     */
    override fun adDisplayed(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    /**
     * Called when an ad was closed and hidden from a view.
     */
    override fun adHidden(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    /**
     * Called when an ad was loaded and ready to be displayed.
     */
    override fun adReceived(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The ad and availability flag are stored before onAdLoadSuccess, so a show triggered from
        // that callback already finds the loaded ad.
        adapter.get()?.interstitialAd = appLovinAd
        // Each get() may return null independently, so one of these two writes can be skipped if
        // the adapter is collected between them.
        adapter.get()?.interstitialAdAvailability = true
        listener.onAdLoadSuccess()
    }

    /**
     * Called when an ad failed to load.
     */
    override fun failedToReceiveAd(errorCode: Int) {
        // The same code is mapped to both a message and a load error type, keeping the log line
        // and the reported failure consistent.
        val errorMsg = AppLovinAdapter.getErrorString(errorCode)
        IronLog.ADAPTER_CALLBACK.verbose(String.format("Failed to load, errorCode = %s, errorMessage = %s", errorCode, errorMsg))
        // Availability is cleared before reporting failure so a caller reacting to onAdLoadFailed
        // does not see a stale ready state.
        adapter.get()?.interstitialAdAvailability = false
        listener.onAdLoadFailed(AppLovinAdapter.getLoadErrorType(errorCode), errorCode, errorMsg)
    }

    /**
     * Called when a video starts playback.
     */
    override fun videoPlaybackBegan(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * Called when a video ends playback.
     */
    override fun videoPlaybackEnded(appLovinAd: AppLovinAd, percentViewed: Double, fullyWatched: Boolean) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }
}
