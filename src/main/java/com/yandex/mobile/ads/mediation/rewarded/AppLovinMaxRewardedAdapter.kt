/*
 * Connects an AppLovin MAX rewarded ad to the mediation rewarded-adapter contract and acts as its
 * own MAX listener. loadRewardedAd keeps the mediation listener, requires an Activity and applies
 * privacy settings. It then parses the sdk key and ad unit id, gets the SDK through a callback,
 * and creates and loads the ad. MAX callbacks go to the stored listener. onInvalidate detaches and
 * destroys the ad and drops the listener, so later callbacks do nothing.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinMaxMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinMaxSdkProvider
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator

/**
 * @suppress
 */
class AppLovinMaxRewardedAdapter : MediatedRewardedAdapter(), MaxRewardedAdListener {

    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val adViewFactory = AppLovinAdFactory()
    private val appLovinSdkProvider = AppLovinMaxSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider =
        AppLovinAdapterInfoProvider(AppLovinAdapterInfoProvider.AdapterType.APPLOVIN_MAX)
    /**
     * Assigned only inside the SDK callback, so it stays null until that callback runs and after
     * invalidation.
     */
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * MAX callbacks arrive after loadRewardedAd returns, so they reach the listener through this
     * field. A new load replaces it.
     */
    private var mediatedListenerAdapter: MediatedRewardedAdapterListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = appLovinAdapterInfoProvider.getAdapterInfo()

    /**
     * True only when an ad exists and MAX reports it ready.
     */
    override fun isLoaded() = rewardedAd?.isReady == true

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        mediatedListenerAdapter = mediatedRewardedAdapterListener
        // A non-Activity context fails at once, before privacy settings or the SDK are touched.
        if (context !is Activity) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                appLovinAdapterErrorFactory.createContextIsNotActivityError()
            )
            return
        }
        try {
            val parser = AppLovinMaxMediationDataParser(localExtras, serverExtras)
            // Runs before the SDK is fetched and the ad is created, so the settings are already
            // set when the load starts.
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(context, parser)
            val identifiers = parser.parseAppLovinIdentifiers()
            // A null result means the extras lack usable identifiers, and loading stops with an
            // invalid-parameters error.
            if (identifiers == null) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                )
                return
            }
            val sdkKey = identifiers.sdkKey
            val adUnitId = identifiers.adUnitId
            // An exception thrown in this lambda becomes an internal error only if the lambda runs
            // before getAppLovinSdk returns.
            appLovinSdkProvider.getAppLovinSdk(
                context,
                sdkKey
            ) { appLovinSdk ->
                rewardedAd = adViewFactory.createMaxRewardedAd(
                    adUnitId,
                    appLovinSdk,
                    context
                ).also { ad ->
                    ad.setListener(this)
                    // The listener is set before loadAd, so onAdLoaded or onAdLoadFailed reaches
                    // this adapter.
                    ad.loadAd()
                }
            }
        } catch (e: Throwable) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(e.message)
            )
        }
    }

    override fun onInvalidate() {
        // The listener is cleared first, so any MAX callback during destroy is ignored.
        mediatedListenerAdapter = null
        rewardedAd?.setListener(null)
        rewardedAd?.destroy()
        rewardedAd = null
    }

    override fun showRewardedAd(activity: Activity) {
        // A missing or unready ad is skipped silently, and no failure callback is sent.
        rewardedAd?.takeIf { it.isReady }?.showAd(activity)
    }

    // region MaxRewardedAdListener
    override fun onAdClicked(maxAd: MaxAd) {
        mediatedListenerAdapter?.onRewardedAdClicked()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Display failures are reported as load failures, as internal errors carrying the MAX
        // message.
        val requestError = appLovinAdapterErrorFactory.createInternalError(error.message)
        mediatedListenerAdapter?.onRewardedAdFailedToLoad(requestError)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        // Each display sends the shown event and then the impression event.
        mediatedListenerAdapter?.onRewardedAdShown()
        mediatedListenerAdapter?.onAdImpression()
    }

    override fun onAdHidden(maxAd: MaxAd) {
        // The dismissal is forwarded, and the ad is kept until onInvalidate.
        mediatedListenerAdapter?.onRewardedAdDismissed()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Only the MAX error message is kept in the internal error.
        val requestError = appLovinAdapterErrorFactory.createInternalError(error.message)
        mediatedListenerAdapter?.onRewardedAdFailedToLoad(requestError)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        // MAX readiness, checked by isLoaded, follows this event.
        mediatedListenerAdapter?.onRewardedAdLoaded()
    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        // The MAX reward amount and label are dropped; the listener receives null.
        mediatedListenerAdapter?.onRewarded(null)
    }

    /**
     * Video start and completion events are not forwarded.
     */
    @Deprecated("Deprecated in parent interface")
    override fun onRewardedVideoCompleted(p0: MaxAd) {}

    @Deprecated("Deprecated in parent interface")
    override fun onRewardedVideoStarted(p0: MaxAd) {}
    // endregion
}
