package com.ironsource.adapters.applovin.rewarded

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.ironsource.adapters.applovin.AppLovinAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.logger.IronLog
import java.lang.ref.WeakReference

/**
 * Bridges AppLovin rewarded callbacks to the mediation listener. The adapter is held weakly; if it
 * is gone, load results are still reported but not stored.
 */
class AppLovinRewardedListener(
    private val listener: RewardedVideoAdListener,
    private val adapter: WeakReference<AppLovinRewardedAdapter>,
) : AppLovinAdLoadListener, AppLovinAdClickListener, AppLovinAdDisplayListener,
    AppLovinAdVideoPlaybackListener, AppLovinAdRewardListener {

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
        // Stored before onAdLoadSuccess so a show started from that callback finds the ad and the
        // availability flag already set.
        adapter.get()?.loadedAppLovinAd = appLovinAd
        adapter.get()?.rewardedAdAvailability = true
        listener.onAdLoadSuccess()
    }

    /**
     * Called when an ad failed to load.
     */
    override fun failedToReceiveAd(errorCode: Int) {
        val errorMsg = AppLovinAdapter.getErrorString(errorCode)
        IronLog.ADAPTER_CALLBACK.verbose(String.format("Failed to load, errorCode = %s, errorMessage = %s", errorCode, errorMsg))
        // Cleared before reporting failure so a caller reacting to onAdLoadFailed does not see
        // availability left over from an earlier load.
        adapter.get()?.rewardedAdAvailability = false
        listener.onAdLoadFailed(AppLovinAdapter.getLoadErrorType(errorCode), errorCode, errorMsg)
    }

    /**
     * Called when the user has exceeded the reward quota.
     */
    override fun userOverQuota(appLovinAd: AppLovinAd, response: MutableMap<String, String>) {
        // Reward verification outcomes are only logged; the reward below depends on playback
        // completion alone.
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * Called when the reward was rejected for the user.
     */
    override fun userRewardRejected(appLovinAd: AppLovinAd, response: MutableMap<String, String>) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * Called when the reward has been verified.
     */
    override fun userRewardVerified(appLovinAd: AppLovinAd, response: MutableMap<String, String>) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * Called when the reward validation request has failed.
     */
    override fun validationRequestFailed(appLovinAd: AppLovinAd, errorCode: Int) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * Called when a video starts playback.
     */
    override fun videoPlaybackBegan(appLovinAd: AppLovinAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // Playback start maps to onAdStarted, unlike the interstitial listener, which only logs
        // it.
        listener.onAdStarted()
    }

    /**
     * Called when a video ends playback.
     */
    override fun videoPlaybackEnded(appLovinAd: AppLovinAd, percentViewed: Double, isFullyWatched: Boolean) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // onAdEnded is always sent before any reward, so listeners see the end event first.
        listener.onAdEnded()
        // The reward is granted only on full playback; percentViewed is not used, so a partial
        // view earns nothing.
        if (isFullyWatched) {
            listener.onAdRewarded()
        }
    }
}
