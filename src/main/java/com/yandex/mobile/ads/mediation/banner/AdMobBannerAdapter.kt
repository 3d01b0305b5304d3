/*
 * Creates an AdMob banner view, configures it and starts its load for the mediated banner flow.
 * The GoogleBannerAdapter base receives the info, sizing, data-parsing and error-conversion
 * collaborators. This type supplies the network constant and the loadAd step the base declares.
 * The same error converter goes to both the base and the view listener, so failures on either path
 * are mapped alike.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.banner.size.GoogleAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

class AdMobBannerAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    sizeConfigurator: GoogleAdSizeConfigurator = GoogleAdSizeConfigurator(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    private val errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter(),
    private val viewListenerFactory: GoogleAdViewListenerAdapterFactory =
        GoogleAdViewListenerAdapterFactory(),
    private val paramsConfigurator: AdMobRequestParametersConfigurator =
        AdMobRequestParametersConfigurator(),
    private val adMobAdViewFactory: AdMobAdViewFactory = AdMobAdViewFactory()
) : GoogleBannerAdapter(
    infoProvider,
    sizeConfigurator,
    dataParserFactory,
    errorConverter
) {

    override val googleMediationNetwork = GoogleMediationNetwork.ADMOB

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adSize: AdSize,
        adUnitId: String,
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener
    ): BaseAdView {
        // The AdMob request is built from the mediation data before the view is created.
        val adMobParams = paramsConfigurator.configureRequestParameters(mediationDataParser)

        return adMobAdViewFactory.create(context)
            .apply {
                // The Google Mobile Ads SDK requires the size and unit id to be set before loadAd
                // is called.
                setAdSize(adSize)
                // The explicit this is needed because the parameter shadows the view's adUnitId
                // property.
                this.adUnitId = adUnitId
                // The listener is attached before loading so load results reach the mediation
                // listener.
                adListener = viewListenerFactory.create(
                    this,
                    errorConverter,
                    mediatedBannerAdapterListener
                )
                loadAd(adMobParams)
            }
    }
}
