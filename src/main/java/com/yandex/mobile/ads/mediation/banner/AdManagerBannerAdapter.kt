/*
 * Loads a Google Ad Manager banner for the mediation layer. loadAd turns the parsed mediation data
 * into an AdManagerAdRequest and creates a view through the factory. It then sets the view's size,
 * unit id and listener, starts the request and returns the view straight away, while results reach
 * the mediated listener later through the listener adapter. The same error converter goes to both
 * the Google banner base class and the listener.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.banner.size.GoogleAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

class AdManagerBannerAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    sizeConfigurator: GoogleAdSizeConfigurator = GoogleAdSizeConfigurator(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    private val errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter(),
    private val viewListenerFactory: GoogleAdViewListenerAdapterFactory = GoogleAdViewListenerAdapterFactory(),
    private val paramsConfigurator: AdManagerRequestParametersConfigurator = AdManagerRequestParametersConfigurator(),
    private val adManagerAdViewFactory: AdManagerAdViewFactory = AdManagerAdViewFactory(),
) : GoogleBannerAdapter(infoProvider, sizeConfigurator, dataParserFactory, errorConverter) {

    override val googleMediationNetwork: GoogleMediationNetwork = GoogleMediationNetwork.ADMANAGER

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adSize: AdSize,
        adUnitId: String,
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener
    ): BaseAdView {
        val adRequestData: AdManagerAdRequest = paramsConfigurator.configureRequestParameters(mediationDataParser)

        // Inside apply the view is the receiver, so loadAd(adRequestData) below calls the view's
        // own one-argument loadAd, not this adapter's override.
        val adManagerAdView: AdManagerAdView = adManagerAdViewFactory.create(context).apply {
            setAdSize(adSize)
            // The explicit this is needed because the adUnitId parameter shadows the view's
            // property of the same name.
            this.adUnitId = adUnitId
            // The listener is attached before the request starts, so no load callback is missed.
            adListener = viewListenerFactory.create(this, errorConverter, mediatedBannerAdapterListener)
            loadAd(adRequestData)
        }

        return adManagerAdView
    }
}
