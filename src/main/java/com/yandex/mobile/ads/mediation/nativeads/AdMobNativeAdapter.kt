/*
 * Plugs the AdMob network into the shared Google native adapter flow. The constructor forwards
 * every collaborator but the request configurator to GoogleNativeAdapter, and the network property
 * reports ADMOB. loadAd turns the parsed mediation data into a request and hands it to the
 * inherited native ad loader. Because loadAd reads nativeAdLoader from the superclass, that loader
 * must exist before loadAd runs; otherwise the request is built and then dropped.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork
import kotlin.jvm.JvmOverloads

/**
 * The JvmOverloads annotation gives Java callers overloads that leave out trailing defaulted
 * arguments, and each default creates a fresh collaborator.
 */
class AdMobNativeAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    mediatedAdAssetsCreator: GoogleMediatedAdAssetsCreator = GoogleMediatedAdAssetsCreator(),
    adListenerFactory: GoogleAdListenerFactory = GoogleAdListenerFactory(),
    adLoadedListenerFactory: GoogleAdLoadedListenerFactory = GoogleAdLoadedListenerFactory(),
    nativeAdOptionsFactory: GoogleNativeAdOptionsFactory = GoogleNativeAdOptionsFactory(),
    nativeAdLoaderFactory: GoogleNativeAdLoaderFactory = GoogleNativeAdLoaderFactory(),
    private val paramsConfigurator: AdMobRequestParametersConfigurator =
        AdMobRequestParametersConfigurator()
) : GoogleNativeAdapter(
    infoProvider = infoProvider,
    errorConverter = errorConverter,
    dataParserFactory = dataParserFactory,
    mediatedAdAssetsCreator = mediatedAdAssetsCreator,
    adListenerFactory = adListenerFactory,
    adLoadedListenerFactory = adLoadedListenerFactory,
    nativeAdOptionsFactory = nativeAdOptionsFactory,
    nativeAdLoaderFactory = nativeAdLoaderFactory
) {

    override val googleMediationNetwork: GoogleMediationNetwork
        get() = GoogleMediationNetwork.ADMOB

    override fun loadAd(mediationDataParser: GoogleMediationDataParser) {
        // The request is always built, even when the loader turns out to be null.
        val request = paramsConfigurator.configureRequestParameters(mediationDataParser)
        // Copying the property into a local means the safe call tests and uses one value; when it
        // is null, nothing is loaded from here.
        val nativeAdLoader = nativeAdLoader
        nativeAdLoader?.loadAd(request)
    }

}
