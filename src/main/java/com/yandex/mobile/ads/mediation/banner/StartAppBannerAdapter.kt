/*
 * Loads Start.io banner ads for the mediation layer. loadBanner parses the extras, requires a size
 * and non-empty app and account ids, and initializes the SDK. It then disables the splash, applies
 * user consent and builds ad preferences. configureBanner creates the banner through a factory,
 * attaches a listener and requests the ad at the configured size. The resulting banner is the only
 * state, and onInvalidate detaches and hides it. Every collaborator is a constructor parameter
 * with a default.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.model.AdPreferences
import com.yandex.mobile.ads.mediation.banner.size.StartAppAdSizeConfigurator
import com.yandex.mobile.ads.mediation.banner.size.StartAppBannerSize
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfiguratorFactory
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppBannerAdapter @JvmOverloads constructor(
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter = StartAppAdapterErrorConverter(),
    private val adapterInfoProvider: StartAppAdapterInfoProvider = StartAppAdapterInfoProvider(),
    private val startAppAdSizeConfigurator: StartAppAdSizeConfigurator = StartAppAdSizeConfigurator(),
    private val startAppSdkConfigurator: StartAppSdkConfigurator = StartAppSdkConfigurator(),
    private val dataParserFactory: StartAppMediationDataParserFactory = StartAppMediationDataParserFactory(),
    private val parametersConfiguratorFactory: StartAppRequestParametersConfiguratorFactory = StartAppRequestParametersConfiguratorFactory(),
    private val bannerFactory: StartAppBannerFactory = StartAppBannerFactory(),
    private val bannerListenerFactory: StartAppBannerListenerFactory = StartAppBannerListenerFactory(),
) : MediatedBannerAdapter() {

    /**
     * Assigned only by configureBanner after loadAd has been called.
     */
    private var startAppBanner: Banner? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            // Parsing happens inside the try, so parser exceptions are reported as internal errors
            // rather than crashing the load.
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            val identifier = dataParser.parseStartAppIdentifier()
            val appId = identifier.appId
            val accountId = identifier.accountId
            val bannerSize = startAppAdSizeConfigurator.calculateAdSize(dataParser)

            // An empty appId or accountId counts the same as null.
            if (bannerSize != null &&
                !appId.isNullOrEmpty() &&
                !accountId.isNullOrEmpty()) {

                val parametersConfigurator =
                    parametersConfiguratorFactory.create(dataParser)
                StartAppSDK.init(
                    context,
                    accountId,
                    appId,
                    parametersConfigurator.configureSdkAdPreferences(),
                    false,
                )
                // Splash is disabled and consent applied after SDK init, but before the banner is
                // created and loaded.
                StartAppAd.disableSplash()
                startAppSdkConfigurator.configureUserConsent(context, dataParser)
                val bannerAdPreferences = parametersConfigurator.configureAdPreferences()
                configureBanner(context, bannerAdPreferences, mediatedBannerAdapterListener, bannerSize)
            } else {
                // Missing parameters produce a request error, while exceptions below produce an
                // internal error.
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
            }
        } catch (e: Throwable) {
            // e.message may be null and is passed to the converter unchanged.
            mediatedBannerAdapterListener.onAdFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(e.message)
            )
        }
    }

    override fun onInvalidate() {
        // The listener is cleared before hiding, and the whole step is skipped when no banner was
        // created.
        startAppBanner?.apply {
            setBannerListener(null)
            hideBanner()
        }
        startAppBanner = null
    }

    override val shouldTrackImpressionAutomatically: Boolean
        get() = TRACK_IMPRESSION_AUTOMATICALLY

    private fun configureBanner(
        context: Context,
        adPreferences: AdPreferences,
        listener: MediatedBannerAdapterListener,
        adSize: StartAppBannerSize,
    ) {
        val banner = bannerFactory.create(context, adPreferences)
        val requestListener = bannerListenerFactory.create(
            banner,
            startAppAdapterErrorConverter,
            listener,
        )
        // Set before loadAd, so callbacks triggered by the load reach the mediation listener.
        banner.setBannerListener(requestListener)
        banner.loadAd(adSize.width, adSize.height)
        // Stored after the request starts so that onInvalidate can detach and hide this banner.
        startAppBanner = banner
    }

    companion object {
        private const val ENABLE_RETURN_ADS = false
        private const val TRACK_IMPRESSION_AUTOMATICALLY = false
    }
}
