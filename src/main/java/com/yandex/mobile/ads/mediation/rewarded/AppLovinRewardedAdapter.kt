/*
 * Bridges the mediation rewarded-ad contract to AppLovin's incentivized interstitial, and also
 * supplies bidder tokens. A load parses the extras, applies privacy settings and asks the provider
 * for an SDK for the parsed SDK key. Inside that callback it creates the interstitial and one
 * AppLovinRewardedListener that relays AppLovin events to the mediation listener. These two fields
 * are filled there, read by isLoaded and showRewardedAd, and cleared by onInvalidate, so a load
 * must come before a show.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinSdk
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinIdentifiers
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider

class AppLovinRewardedAdapter :
    MediatedRewardedAdapter(),
    MediatedBidderTokenLoader {

    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val appLovinSdkProvider = AppLovinSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider =
        AppLovinAdapterInfoProvider(AppLovinAdapterInfoProvider.AdapterType.APPLOVIN)
    /**
     * Uses the same SDK provider instance as ad loading.
     */
    private val bidderTokenProvider = AppLovinBidderTokenLoader(appLovinSdkProvider)

    /**
     * Both stay null until the SDK callback in loadRewardedAd has run.
     */
    private var incentivizedInterstitial: AppLovinIncentivizedInterstitial? = null
    private var appLovinRewardedListener: AppLovinRewardedListener? = null

    override fun isLoaded(): Boolean {
        return incentivizedInterstitial?.isAdReadyToDisplay ?: false
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return appLovinAdapterInfoProvider.getAdapterInfo()
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = AppLovinMediationDataParser(localExtras, serverExtras)
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(context, mediationDataParser)

            val identifiers = mediationDataParser.parseAppLovinIdentifiers()

            // Missing identifiers are reported as a request-parameter error rather than an
            // internal one, and no SDK is requested.
            if (identifiers != null) {
                val sdkKey = identifiers.sdkKey
                // Loading continues inside this callback, so the ad fields are set only once the
                // provider delivers an SDK.
                appLovinSdkProvider.getAppLovinSdk(context, sdkKey) { sdk ->
                    loadRewardedUsingSdk(sdk, identifiers, mediatedRewardedAdapterListener, mediationDataParser)
                }
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                )
            }
        } catch (error: Throwable) {
            // Any exception thrown while parsing, configuring privacy or requesting the SDK
            // becomes an internal error carrying the exception message.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(error.message)
            )
        }
    }

    private fun loadRewardedUsingSdk(
        sdk: AppLovinSdk,
        identifiers: AppLovinIdentifiers,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        mediationDataParser: AppLovinMediationDataParser
    ) {
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(identifiers.zoneId, sdk)
        appLovinRewardedListener = AppLovinRewardedListener(
            appLovinAdapterErrorFactory,
            mediatedRewardedAdapterListener
        )

        // A bid id in the extras selects the bidding path, where the ad is fetched by that token
        // through the SDK's ad service. Without a bid id, the interstitial preloads an ad for its
        // zone.
        val bidId = mediationDataParser.parseBidId()

        if (bidId != null) {
            sdk.adService.loadNextAdForAdToken(bidId, appLovinRewardedListener)
        } else {
            incentivizedInterstitial?.preload(appLovinRewardedListener)
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Copied to a local so the null check below still holds at the show call, since the
        // property is mutable.
        val listener = appLovinRewardedListener
        if (incentivizedInterstitial?.isAdReadyToDisplay == true && listener != null) {
            // The same listener fills all four callback parameters, so every event from the show
            // reaches one relay. If the ad is not ready or nothing was loaded, this method does
            // nothing and reports no error.
            incentivizedInterstitial?.show(
                activity,
                listener,
                listener,
                listener,
                listener
            )
        }
    }

    override fun onInvalidate() {
        if (incentivizedInterstitial != null) {
            incentivizedInterstitial = null
            appLovinRewardedListener = null
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        bidderTokenProvider.loadBidderToken(context, extras, listener)
    }
}
