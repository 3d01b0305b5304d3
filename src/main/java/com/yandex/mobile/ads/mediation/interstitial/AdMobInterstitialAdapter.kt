/*
 * Loads interstitial ads through AdMob for the mediation layer, using the shared Google
 * interstitial base with the ADMOB network. Defaults for every collaborator, exposed to Java via
 * @JvmOverloads, let the adapter be built without arguments. Each load creates a fresh controller
 * tied to the listener, builds an AdMob request from the mediation data, and starts
 * InterstitialAd.load with that controller.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

internal class AdMobInterstitialAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    private val errorHandler: GoogleInterstitialErrorHandler = GoogleInterstitialErrorHandler(),
    private val adControllerFactory: AdMobInterstitialAdControllerFactory =
        AdMobInterstitialAdControllerFactory(),
    private val paramsConfigurator: AdMobRequestParametersConfigurator =
        AdMobRequestParametersConfigurator(),
) : GoogleInterstitialAdapter(
    infoProvider = infoProvider,
    dataParserFactory = dataParserFactory,
    errorHandler = errorHandler,
) {

    override val googleMediationNetwork = GoogleMediationNetwork.ADMOB

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adUnitId: String,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    ): GoogleInterstitialAdControllerApi {
        // The controller shares the errorHandler given to the base class, so errors from both
        // follow the same mapping.
        val adController = adControllerFactory.create(
            errorHandler = errorHandler,
            listener = mediatedInterstitialAdapterListener,
        )
        val adRequest = paramsConfigurator.configureRequestParameters(mediationDataParser)
        // The controller serves as the load callback, receiving the loaded ad or the failure.
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            adController,
        )
        // This is returned before loading finishes, and callers track the ad through this object.
        return adController
    }
}
