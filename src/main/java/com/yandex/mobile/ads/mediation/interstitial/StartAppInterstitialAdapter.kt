/*
 * Connects the mediation interstitial interface to the StartApp SDK. loadInterstitial reads app
 * and account IDs from the local and server extras, starts the SDK and turns off its splash and
 * automatic interstitials. It then applies user consent, creates a StartAppAd and loads it with a
 * listener that wraps the mediation listener. The ad, listener and tag are kept in fields for
 * isLoaded and showInterstitial, so showing does nothing until a load has created an ad. Every
 * collaborator comes in through the constructor.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.StartAppAdFactory
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfiguratorFactory
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppInterstitialAdapter @JvmOverloads constructor(
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter = StartAppAdapterErrorConverter(),
    private val adapterInfoProvider: StartAppAdapterInfoProvider = StartAppAdapterInfoProvider(),
    private val startAppSdkConfigurator: StartAppSdkConfigurator = StartAppSdkConfigurator(),
    private val dataParserFactory: StartAppMediationDataParserFactory = StartAppMediationDataParserFactory(),
    private val parametersConfiguratorFactory: StartAppRequestParametersConfiguratorFactory = StartAppRequestParametersConfiguratorFactory(),
    private val startAppAdFactory: StartAppAdFactory = StartAppAdFactory(),
    private val interstitialListenerFactory: StartAppInterstitialListenerFactory = StartAppInterstitialListenerFactory(),
) : MediatedInterstitialAdapter() {

    private var startAppAd: StartAppAd? = null
    private var startAppInterstitialListener: StartAppInterstitialListener? = null
    /**
     * Placement tag from the parsed identifier. It is set only once a load passes the ID check and
     * is later passed to showAd.
     */
    private var tag: String? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        // False when no ad was created, when the factory returned null, or after onInvalidate
        // cleared the field.
        return startAppAd?.isReady ?: false
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)

            val startAppIdentifier = dataParser.parseStartAppIdentifier()
            val appId = startAppIdentifier.appId
            val devId = startAppIdentifier.accountId
            // Both IDs are passed to StartAppSDK.init. If either is null or empty, the load fails
            // as a request error before any SDK call is made.
            if (appId.isNullOrEmpty() || devId.isNullOrEmpty()) {
                listener.onInterstitialFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
                return
            }

            tag = startAppIdentifier.tag

            val parametersConfigurator = parametersConfiguratorFactory.create(dataParser)
            StartAppSDK.init(
                context,
                devId,
                appId,
                parametersConfigurator.configureSdkAdPreferences(),
                false,
            )
            // Turns off the SDK's own splash and automatic interstitial display, so this adapter
            // controls when an ad appears.
            StartAppAd.disableSplash()
            StartAppAd.disableAutoInterstitial()

            startAppSdkConfigurator.configureUserConsent(context, dataParser)

            val adMode: StartAppAd.AdMode = StartAppAd.AdMode.AUTOMATIC
            val preferences = parametersConfigurator.configureAdPreferences()
            // The listener is stored because showInterstitial passes the same instance to showAd,
            // so load and show events reach the same mediation listener.
            startAppInterstitialListener = interstitialListenerFactory.create(startAppAdapterErrorConverter, listener)
            val ad = startAppAdFactory.create(context)
            startAppAd = ad
            // If the factory returns null, no load starts and no callback is sent.
            ad?.loadAd(adMode, preferences, startAppInterstitialListener)
        } catch (throwable: Throwable) {
            listener.onInterstitialFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(throwable.message)
            )
        }
    }

    override fun onInvalidate() {
        // Only the ad is dropped. The listener and tag stay, but isLoaded returns false and
        // showInterstitial does nothing without the ad.
        startAppAd = null
    }

    override fun showInterstitial(activity: Activity) {
        startAppAd?.showAd(tag, startAppInterstitialListener)
    }

    companion object {
        private const val ENABLE_RETURN_ADS: Boolean = false
    }
}
