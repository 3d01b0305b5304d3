/*
 * Loads interstitial ads through Google Ad Manager, plugging into the shared Google interstitial
 * base with the ADMANAGER network. Collaborators arrive as constructor parameters with defaults,
 * and @JvmOverloads lets Java callers use a constructor with no arguments. On each load, a
 * controller is built from the error handler and listener, request parameters are built from the
 * parsed mediation data, and the SDK load is started.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

internal class AdManagerInterstitialAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    private val errorHandler: GoogleInterstitialErrorHandler = GoogleInterstitialErrorHandler(),
    private val adControllerFactory: AdManagerInterstitialAdControllerFactory =
        AdManagerInterstitialAdControllerFactory(),
    private val paramsConfigurator: AdManagerRequestParametersConfigurator =
        AdManagerRequestParametersConfigurator(),
) : GoogleInterstitialAdapter(
    infoProvider = infoProvider,
    dataParserFactory = dataParserFactory,
    errorHandler = errorHandler,
) {

    override val googleMediationNetwork = GoogleMediationNetwork.ADMANAGER

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adUnitId: String,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    ): GoogleInterstitialAdControllerApi {
        // The same errorHandler instance goes both to the base class and to every controller, so
        // both report errors through one object.
        val adController = adControllerFactory.create(
            errorHandler = errorHandler,
            listener = mediatedInterstitialAdapterListener,
        )
        val adRequest = paramsConfigurator.configureRequestParameters(mediationDataParser)
        // The controller is passed as the Ad Manager load callback, so load success or failure is
        // delivered to it.
        AdManagerInterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            adController,
        )
        // This returns as soon as the load is started, and the outcome arrives later through the
        // controller.
        return adController
    }
}
