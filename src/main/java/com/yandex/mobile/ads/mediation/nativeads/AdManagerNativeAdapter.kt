/*
 * Loads native ads through the Ad Manager network by reusing the shared Google native adapter. It
 * supplies the network identity and builds its requests with an Ad Manager parameters
 * configurator.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

internal class AdManagerNativeAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    mediatedAdAssetsCreator: GoogleMediatedAdAssetsCreator = GoogleMediatedAdAssetsCreator(),
    adListenerFactory: GoogleAdListenerFactory = GoogleAdListenerFactory(),
    adLoadedListenerFactory: GoogleAdLoadedListenerFactory = GoogleAdLoadedListenerFactory(),
    nativeAdOptionsFactory: GoogleNativeAdOptionsFactory = GoogleNativeAdOptionsFactory(),
    nativeAdLoaderFactory: GoogleNativeAdLoaderFactory = GoogleNativeAdLoaderFactory(),
    private val paramsConfigurator: AdManagerRequestParametersConfigurator =
        AdManagerRequestParametersConfigurator(),
) : GoogleNativeAdapter(
    infoProvider,
    errorConverter,
    dataParserFactory,
    mediatedAdAssetsCreator,
    adListenerFactory,
    adLoadedListenerFactory,
    nativeAdOptionsFactory,
    nativeAdLoaderFactory,
) {

    /**
     * Tells the base adapter which Google network this instance stands for.
     */
    override val googleMediationNetwork: GoogleMediationNetwork = GoogleMediationNetwork.ADMANAGER

    override fun loadAd(mediationDataParser: GoogleMediationDataParser) {
        // The parsed mediation data goes through the Ad Manager configurator to produce the
        // request object.
        val adRequest =
            paramsConfigurator.configureRequestParameters(mediationDataParser = mediationDataParser)

        // The safe call means no request is sent while nativeAdLoader is null.
        nativeAdLoader?.loadAd(adRequest)
    }
}
