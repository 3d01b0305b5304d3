/*
 * Loads AppLovin banners for the mediation layer and supplies bidder tokens sized for banners. A
 * banner load parses the extras, applies privacy settings and checks identifiers and size. It then
 * obtains the SDK for the key and hands it to loadBannerUsingSdk, which builds the view, wires one
 * listener and requests an ad by bid token or zone. The view is kept so that onInvalidate can
 * detach it and destroy it.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.banner.MediatedBannerSize
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.banner.size.AppLovinAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinAdFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinIdentifiers
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider

class AppLovinBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()

    private val appLovinAdSizeConfigurator = AppLovinAdSizeConfigurator()

    private val appLovinSdkProvider = AppLovinSdkProvider()

    private val applovinAdViewFactory = AppLovinAdFactory()

    private val applovinConsentConfigurator = AppLovinPrivacySettingsConfigurator()

    /**
     * Set on each load, even when the factory returns null, and cleared by onInvalidate.
     */
    private var appLovinAdView: AppLovinAdView? = null

    private val appLovinAdapterInfoProvider = AppLovinAdapterInfoProvider(AppLovinAdapterInfoProvider.AdapterType.APPLOVIN)
    /**
     * Shares appLovinSdkProvider with the banner path, so both get the SDK from the same provider.
     */
    private val bidderTokenLoader: AppLovinBidderTokenLoader = AppLovinBidderTokenLoader(appLovinSdkProvider)


    override fun getAdapterInfo(): MediatedAdapterInfo = appLovinAdapterInfoProvider.adapterInfo

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, *>,
        serverExtras: Map<String, String>
    ) {
        try {
            val parameters = AppLovinMediationDataParser(localExtras, serverExtras)
            // Privacy settings are applied before identifiers and size are checked, so they are
            // set even when the request is then rejected.
            applovinConsentConfigurator.configurePrivacySettings(context, parameters)

            val identifiers = parameters.parseAppLovinIdentifiers()
            val adSize = appLovinAdSizeConfigurator.calculateAdSize(parameters)

            // A missing size or missing identifiers ends the load with an invalid-parameters
            // error, and no SDK is requested.
            if (adSize == null || identifiers == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                )
            } else {
                // The SDK for identifiers.sdkKey arrives in the callback, which does the view
                // creation and load.
                appLovinSdkProvider.getAppLovinSdk(context, identifiers.sdkKey) { sdk ->
                    loadBannerUsingSdk(
                        sdk,
                        adSize,
                        context,
                        mediatedBannerAdapterListener,
                        identifiers,
                        parameters
                    )
                }
            }
        } catch (error: Throwable) {
            // Any Throwable raised while this method runs is reported as an internal error with
            // its message instead of reaching the caller.
            mediatedBannerAdapterListener.onAdFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(error.message)
            )
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: MutableMap<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // A missing or non-numeric extra, such as a width of "abc", becomes null before the size
        // is calculated.
        val adSize = appLovinAdSizeConfigurator.calculateAdSize(
            extras["width"]?.toIntOrNull(),
            extras["height"]?.toIntOrNull()
        )
        // A resolved size is passed on as a MediatedBannerSize with the same width and height;
        // otherwise the token request fails at once.
        if (adSize != null) {
            bidderTokenLoader.loadBidderToken(
                context,
                extras,
                listener,
                MediatedBannerSize(adSize.width, adSize.height)
            )
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }

    override fun onInvalidate() {
        // All four listeners are cleared before destroy so the released view stops calling the
        // mediation listener; with no view this does nothing.
        appLovinAdView?.apply {
            setAdClickListener(null)
            setAdDisplayListener(null)
            setAdLoadListener(null)
            setAdViewEventListener(null)

            destroy()
        }
        appLovinAdView = null
    }

    private fun loadBannerUsingSdk(
        appLovinSdk: AppLovinSdk,
        adSize: AppLovinAdSize,
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        identifiers: AppLovinIdentifiers,
        mediationDataParser: AppLovinMediationDataParser
    ) {
        val adView = applovinAdViewFactory.createAdView(appLovinSdk, adSize, context)
        appLovinAdView = adView
        adView?.apply {
            val view = this

            // One listener handles click, display, load and view events, and it also serves as the
            // load callback for the ad service.
            val viewListener = AppLovinViewBannerListener(
                view,
                appLovinAdapterErrorFactory,
                mediatedBannerAdapterListener
            )
            setAdClickListener(viewListener)
            setAdDisplayListener(viewListener)
            setAdLoadListener(viewListener)
            setAdViewEventListener(viewListener)

            val zoneId = identifiers.zoneId
            val adService = appLovinSdk.adService

            val bidId = mediationDataParser.parseBidId()
            // With a bid id the ad is loaded by that token; without one, loading falls back to the
            // zone id.
            bidId?.let {
                adService.loadNextAdForAdToken(it, viewListener)
            } ?: adService.loadNextAdForZoneId(zoneId, viewListener)
        }
    }
}
