/*
 * Loads rewarded ads for the AdMob network through the Google Mobile Ads SDK, with the same base
 * logic as the Ad Manager variant. It differs only in its network tag and in building the request
 * with the AdMob configurator.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

/**
 * @suppress
 */
class AdMobRewardedAdapter @JvmOverloads internal constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    errorHandler: GoogleRewardedErrorHandler = GoogleRewardedErrorHandler(),
    adControllerFactory: GoogleRewardedAdControllerFactory = GoogleRewardedAdControllerFactory(),
    private val paramsConfigurator: AdMobRequestParametersConfigurator =
        AdMobRequestParametersConfigurator(),
) : GoogleRewardedAdapter(infoProvider, dataParserFactory, errorHandler, adControllerFactory) {

    /**
     * Tags the shared Google rewarded flow as the ADMOB network.
     */
    override val googleMediationNetwork = GoogleMediationNetwork.ADMOB

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adUnitId: String,
        rewardedAdController: GoogleRewardedAdController
    ) {
        // The controller is the SDK load callback and gets the outcome. The request comes from the
        // AdMob configurator, which reads the parsed mediation data.
        RewardedAd.load(
            context,
            adUnitId,
            paramsConfigurator.configureRequestParameters(mediationDataParser),
            rewardedAdController
        )
    }
}
