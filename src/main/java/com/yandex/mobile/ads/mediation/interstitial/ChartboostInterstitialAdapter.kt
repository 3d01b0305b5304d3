/*
 * Adapts the Chartboost SDK interstitial to the mediation adapter interface. A load parses
 * identifiers from the local and server extras, derives a location from them and initializes the
 * SDK. It then builds an Interstitial wired to a ChartboostInterstitialListener and hands it to
 * the ad loader. The single interstitialAd field is shared by isLoaded, showInterstitial and
 * onInvalidate, so a load has to come before a show, and invalidating drops the ad reference.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.chartboost.sdk.ads.Interstitial
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.ChartboostAdLoader
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.ChartboostInitializer
import com.yandex.mobile.ads.mediation.base.ChartboostLocationProvider
import com.yandex.mobile.ads.mediation.base.ChartboostMediationDataParser
import com.yandex.mobile.ads.mediation.base.ChartboostPrivacyPolicyConfigurator
import com.yandex.mobile.ads.mediation.base.ChartboostPublicLogger
import com.yandex.mobile.ads.mediation.base.ChartboostVersionProvider

class ChartboostInterstitialAdapter : MediatedInterstitialAdapter() {

    private val errorFactory = ChartboostAdapterErrorFactory()
    private val versionProvider = ChartboostVersionProvider()
    private val adapterInfoProvider = ChartboostAdapterInfoProvider(versionProvider)
    private val chartboostPrivacyPolicyConfigurator = ChartboostPrivacyPolicyConfigurator()
    private val initializer = ChartboostInitializer(chartboostPrivacyPolicyConfigurator)
    private val locationProvider = ChartboostLocationProvider()
    private val interstitialAdFactory = ChartboostInterstitialAdFactory()
    private val chartboostAdLoader = ChartboostAdLoader()

    /**
     * Replaced on every load and cleared by onInvalidate; while it is null, isLoaded reports false
     * and showInterstitial does nothing.
     */
    private var interstitialAd: Interstitial? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        // A null ad yields null rather than false, and the comparison with true turns that into
        // false.
        return interstitialAd?.isCached() == true
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val parser = ChartboostMediationDataParser(localExtras, serverExtras)
        try {
            val identifiers = parser.parseChartboostIdentifiers()
            // Missing identifiers end the load with an invalid-parameters error before any
            // location lookup or SDK initialization happens.
            if (identifiers == null) {
                listener.onInterstitialFailedToLoad(
                    errorFactory.createInvalidParametersError("Invalid ad request parameters: identifiers is null")
                )
                return
            }

            val location = locationProvider.getLocation(identifiers)

            // Initialization runs again on every load with the parsed app id and signature, and it
            // receives the parser as well.
            initializer.init(context, identifiers.appId, identifiers.appSignature, parser)

            // A new callback object is made per load and bound to this request's mediation
            // listener, so events from an older ad are not routed to a newer listener.
            val chartboostInterstitialListener = ChartboostInterstitialListener(listener, errorFactory)

            interstitialAd = interstitialAdFactory.createInterstitialAd(
                location,
                chartboostInterstitialListener,
                adapterInfoProvider.mediation
            )

            interstitialAd?.let {
                // The loaded callback passed here reports straight to the mediation listener,
                // while cache failures reach it through ChartboostInterstitialListener.
                chartboostAdLoader.loadAd(it) { listener.onInterstitialLoaded() }
            }
        } catch (e: Throwable) {
            // Anything thrown while parsing, initializing, creating or loading becomes an internal
            // error that carries the exception message, which may be null.
            listener.onInterstitialFailedToLoad(errorFactory.createInternalError(e.message))
        }
    }

    override fun onInvalidate() {
        interstitialAd = null
    }

    override fun showInterstitial(activity: Activity) {
        ChartboostPublicLogger.logD("is ad ready - ${interstitialAd?.isCached()}")
        // The cached state is logged before the check, and when the ad is not cached the show
        // request is dropped without any callback.
        if (isLoaded()) {
            interstitialAd?.show()
        }
    }
}
