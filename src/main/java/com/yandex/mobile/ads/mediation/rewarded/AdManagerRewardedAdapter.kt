/*
 * Loads rewarded ads for the Ad Manager network through the Google Mobile Ads SDK. Parsing, error
 * handling and controller creation come from the dependencies passed to GoogleRewardedAdapter;
 * this class adds only the network tag and the Ad Manager request.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

/**
 * @suppress
 */
class AdManagerRewardedAdapter @JvmOverloads internal constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    errorHandler: GoogleRewardedErrorHandler = GoogleRewardedErrorHandler(),
    adControllerFactory: GoogleRewardedAdControllerFactory = GoogleRewardedAdControllerFactory(),
    private val paramsConfigurator: AdManagerRequestParametersConfigurator =
        AdManagerRequestParametersConfigurator(),
) : GoogleRewardedAdapter(infoProvider, dataParserFactory, errorHandler, adControllerFactory) {

    /**
     * Tags the shared Google rewarded flow as the ADMANAGER network.
     */
    override val googleMediationNetwork = GoogleMediationNetwork.ADMANAGER

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adUnitId: String,
        rewardedAdController: GoogleRewardedAdController
    ) {
        // The controller is the SDK load callback, so it gets the loaded ad or the error. Each
        // call builds a fresh request from the parser.
        RewardedAd.load(
            context,
            adUnitId,
            paramsConfigurator.configureRequestParameters(mediationDataParser),
            rewardedAdController
        )
    }
}
