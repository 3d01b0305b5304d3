/*
 * Loads and shows StartApp rewarded video ads for the mediation layer. `loadRewardedAd` first
 * parses the app and account ids from the extras. It then initialises the StartApp SDK, applies
 * consent and builds two listeners that forward events to the mediation listener. Last, it creates
 * and loads a `StartAppAd`. `isLoaded` and `showRewardedAd` both work on the ad and listener kept
 * from the last load, so a load must come before them.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.StartAppAdFactory
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfiguratorFactory
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

import kotlin.jvm.JvmOverloads

class StartAppRewardedAdapter @JvmOverloads constructor(
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter =
        StartAppAdapterErrorConverter(),
    private val adapterInfoProvider: StartAppAdapterInfoProvider = StartAppAdapterInfoProvider(),
    private val startAppSdkConfigurator: StartAppSdkConfigurator = StartAppSdkConfigurator(),
    private val dataParserFactory: StartAppMediationDataParserFactory =
        StartAppMediationDataParserFactory(),
    private val parametersConfiguratorFactory: StartAppRequestParametersConfiguratorFactory =
        StartAppRequestParametersConfiguratorFactory(),
    private val startAppAdFactory: StartAppAdFactory = StartAppAdFactory(),
    private val rewardedAdListenerFactory: StartAppRewardedAdListenerFactory =
        StartAppRewardedAdListenerFactory(),
    private val rewardedVideoListenerFactory: StartAppRewardedVideoListenerFactory =
        StartAppRewardedVideoListenerFactory()
) : MediatedRewardedAdapter() {

    /**
     * This field is set only in `loadRewardedAd` and cleared in `onInvalidate`; while it is null,
     * `isLoaded` returns false and `showRewardedAd` does nothing.
     */
    private var startAppAd: StartAppAd? = null
    /**
     * The same listener object is passed to `loadAd` and to `showAd`, so load and show events
     * reach one mediation listener.
     */
    private var startAppRewardedAdListener: StartAppRewardedAdListener? = null
    private var startAppRewardedVideoListener: StartAppRewardedVideoListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    /**
     * This returns true only when an ad exists and StartApp reports it ready; a null ad gives
     * false, not an exception.
     */
    override fun isLoaded() = startAppAd?.isReady == true

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val parser = dataParserFactory.create(localExtras, serverExtras)
            val identifier = parser.parseStartAppIdentifier()
            val appId = identifier.appId
            val accountId = identifier.accountId
            // If either id is null or empty, the adapter reports a request error and returns
            // before the SDK is initialised.
            if (appId.isNullOrEmpty() || accountId.isNullOrEmpty()) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError(
                        "Invalid ad request parameters"
                    )
                )
                return
            }

            val parametersConfigurator = parametersConfiguratorFactory.create(parser)

            // The account id goes before the app id here, matching the order of the parameters
            // passed in the call.
            StartAppSDK.init(
                context,
                accountId,
                appId,
                parametersConfigurator.configureSdkAdPreferences(),
                ENABLE_RETURN_ADS
            )

            // Splash and automatic interstitials are turned off before any ad is created, so that
            // only the ad requested here is loaded.
            StartAppAd.disableSplash()
            StartAppAd.disableAutoInterstitial()
            startAppSdkConfigurator.configureUserConsent(context, parser)

            val adMode = StartAppAd.AdMode.REWARDED_VIDEO
            val adPreferences = parametersConfigurator.configureAdPreferences()

            startAppRewardedAdListener = rewardedAdListenerFactory.create(
                startAppAdapterErrorConverter,
                mediatedRewardedAdapterListener
            )

            startAppRewardedVideoListener =
                rewardedVideoListenerFactory.create(mediatedRewardedAdapterListener)

            // A null result leaves `startAppAd` null, so the `apply` block is skipped and
            // `isLoaded` stays false.
            val ad = startAppAdFactory.create(context)
            startAppAd = ad
            // The video listener is attached before `loadAd`, so it is already registered when
            // loading starts.
            ad?.apply {
                setVideoListener(startAppRewardedVideoListener)
                loadAd(adMode, adPreferences, startAppRewardedAdListener)
            }
        } catch (e: Throwable) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(e.message)
            )
        }
    }

    /**
     * Only the ad reference is dropped; the two listener fields keep their last values until the
     * next load.
     */
    override fun onInvalidate() {
        startAppAd = null
    }

    override fun showRewardedAd(activity: Activity) {
        startAppAd?.showAd(startAppRewardedAdListener)
    }

    companion object {
        private const val ENABLE_RETURN_ADS = false
    }
}
