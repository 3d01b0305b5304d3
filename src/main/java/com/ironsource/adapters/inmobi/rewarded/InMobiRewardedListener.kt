package com.ironsource.adapters.inmobi.rewarded

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog

import java.util.Collections

/**
 * Listener for InMobi interstitials that notifies the adapter base listener upon each ad event
 *
 * @param listener the listener that will respond to the ad loading event
 */
class InMobiRewardedListener(

    /**
     * Ad event callbacks are forwarded to the [listener]
     */
    private val listener: RewardedVideoAdListener

): InterstitialAdEventListener() {

    /**
     * Indicates that the interstitial has given the user a reward.
     *
     * @param ad the relevant interstitial advertisement
     * @param rewards the rewards parameters
     */
    override fun onRewardsUnlocked(ad: InMobiInterstitial, rewards: Map<Any, Any>?) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // This is the only path that grants the reward. It runs when InMobi unlocks rewards, and
        // the rewards map is never read.
        listener.onAdRewarded()
    }

    /**
     * Indicates that there's an impression for the interstitial.
     *
     * @param ad the relevant interstitial advertisement
     */
    override fun onAdImpression(ad: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The impression, not onAdDisplayed, is reported as opened, so the open count follows
        // InMobi impressions.
        listener.onAdOpened()
    }

    /**
     * Indicates that the interstitial has been displayed.
     *
     * @param ad the relevant interstitial advertisement
     * @param info the MetaInfo for the displayed ad
     */
    override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
        // Only logged. The open event comes from onAdImpression, so forwarding here too would
        // report the open twice.
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * Indicates that the interstitial has failed to display due to an error.
     *
     * @param ad the relevant interstitial advertisement
     */
    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // InMobi gives no error details here, so a fixed code and message are sent.
        listener.onAdShowFailed(1000, "Ad display failed")
    }

    /**
     * Indicates that the interstitial has been dismissed.
     *
     * @param ad the relevant interstitial advertisement
     */
    override fun onAdDismissed(ad: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    /**
     * Indicates that the user has left the application.
     *
     * @param ad the relevant interstitial advertisement
     */
    override fun onUserLeftApplication(ad: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * Indicates that an interstitial ad has been clicked on.
     *
     * @param ad the relevant interstitial advertisement
     */
    override fun onAdClicked(ad: InMobiInterstitial, clickInfo: Map<Any, Any>?) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    /**
     * Indicates that an interstitial ad is about to be displayed.
     *
     * @param ad the relevant interstitial advertisement
     */
    override fun onAdWillDisplay(ad: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * Indicates that an interstitial ad has loaded successfully.
     *
     * @param ad the relevant interstitial advertisement
     * @param info the MetaInfo for the loaded ad
     */
    override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
        val creativeId = info.getCreativeID()
        IronLog.ADAPTER_CALLBACK.verbose(String.format("creativeId = %s", creativeId ?: ""))

        // When the creative id is null or empty, success is reported with no ad data instead of an
        // empty creativeId entry.
        if (creativeId.isNullOrEmpty()) {
            listener.onAdLoadSuccess()
        } else {
            val adDataMap: MutableMap<String, Any> =
                Collections.singletonMap("creativeId", creativeId)
            listener.onAdLoadSuccess(adDataMap)
        }
    }

    /**
     * Indicates that an interstitial ad failed to load.
     *
     * @param ad the relevant interstitial advertisement
     */
    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        // If InMobi gives no message, the status code name is used so the failure still carries
        // text.
        var message = status.message ?: status.statusCode.toString()
        // Only NO_FILL maps to a no-fill error. Every other status is reported as internal, always
        // with code 1000.
        val errorType = if (status.statusCode == InMobiAdRequestStatus.StatusCode.NO_FILL) {
            AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
        } else {
            AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
        }
        IronLog.ADAPTER_CALLBACK.verbose(String.format("Failed to load ad with error code: %d and message: %s", 1000, message))
        listener.onAdLoadFailed(errorType, 1000, message)
    }
}
