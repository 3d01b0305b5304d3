/*
 * Loads a banner through the AppNext SDK for the mediation host and reports the outcome to the
 * host's listener. loadBanner parses the extras into a placement id and an ad size, initialises
 * AppNext, builds a BannerView, applies privacy settings, attaches a listener and starts an
 * auto-playing, muted request. The view is kept in bannerView so that onInvalidate can detach its
 * listener and destroy it. Each collaborator comes in through the constructor, which falls back to
 * a default instance for any that is not given.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.appnext.banners.BannerAdRequest
import com.appnext.banners.BannerView
import com.appnext.base.Appnext
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.banner.size.AppNextAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AppNextAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AppNextMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.AppNextPrivacyConfigurator

public class AppNextBannerAdapter : MediatedBannerAdapter {

    private val appNextAdapterErrorConverter: AppNextAdapterErrorConverter
    private val appNextPrivacyConfigurator: AppNextPrivacyConfigurator
    private val dataParserFactory: AppNextMediationDataParserFactory
    private val adSizeConfigurator: AppNextAdSizeConfigurator
    private val bannerViewFactory: AppNextBannerViewFactory
    private val bannerListenerFactory: AppNextBannerListenerFactory

    /**
     * Set by loadBanner when a view is built, and null before any load and after onInvalidate.
     */
    private var bannerView: BannerView? = null

    @JvmOverloads
    public constructor(
        appNextAdapterErrorConverter: AppNextAdapterErrorConverter = AppNextAdapterErrorConverter(),
        appNextPrivacyConfigurator: AppNextPrivacyConfigurator = AppNextPrivacyConfigurator(),
        dataParserFactory: AppNextMediationDataParserFactory = AppNextMediationDataParserFactory(),
        adSizeConfigurator: AppNextAdSizeConfigurator = AppNextAdSizeConfigurator(),
        bannerViewFactory: AppNextBannerViewFactory = AppNextBannerViewFactory(),
        bannerListenerFactory: AppNextBannerListenerFactory = AppNextBannerListenerFactory()
    ) {
        this.appNextAdapterErrorConverter = appNextAdapterErrorConverter
        this.appNextPrivacyConfigurator = appNextPrivacyConfigurator
        this.dataParserFactory = dataParserFactory
        this.adSizeConfigurator = adSizeConfigurator
        this.bannerViewFactory = bannerViewFactory
        this.bannerListenerFactory = bannerListenerFactory
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any throwable from parsing, sizing, SDK init or view creation is caught and reported as
        // an internal error carrying its message. The host listener gets a failure callback
        // instead of an exception escaping loadBanner.
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            val placementId = dataParser.parsePlacementId()
            val adSize = adSizeConfigurator.calculateAdSize(dataParser)

            // Both values must resolve. If either is null, no AppNext call is made and an
            // invalid-request error is sent instead.
            if (placementId != null && adSize != null) {
                Appnext.init(context)

                bannerView = bannerViewFactory.create(context, placementId, adSize)
                // Privacy policies are applied before the listener is attached and before loadAd
                // runs, so they are already set on the view when the request starts.
                bannerView?.let { appNextPrivacyConfigurator.configureUserPolicies(it, dataParser) }
                bannerView?.let {
                    // The listener factory gets the host listener, the error converter and this
                    // same view, which ties the SDK callbacks to the view being loaded.
                    it.setBannerListener(
                        bannerListenerFactory.create(
                            mediatedBannerAdapterListener,
                            appNextAdapterErrorConverter,
                            it
                        )
                    )

                    val bannerAdRequest = BannerAdRequest()
                        .setAutoPlay(true)
                        .setMute(true)

                    it.loadAd(bannerAdRequest)
                }
            } else {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    appNextAdapterErrorConverter.createInvalidRequestError("Invalid ad request parameters")
                )
            }
        } catch (throwable: Throwable) {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                appNextAdapterErrorConverter.createInternalError(throwable.message)
            )
        }
    }

    override fun onInvalidate() {
        // The listener is cleared before destroy, which detaches the host listener from the view
        // before the view is torn down.
        bannerView?.let {
            it.setBannerListener(null)
            it.destroy()
        }
        // Clearing the field lets the destroyed view be released, and a repeated onInvalidate does
        // nothing.
        bannerView = null
    }
}
