/*
 * Loads a native ad through the StartApp SDK for the mediation layer. loadAd first parses app and
 * account ids from the extras. It then initializes the SDK with ad preferences from a
 * request-parameters configurator, turns off the splash ad and applies user consent. Finally it
 * creates a StartAppNativeAd and loads it with native preferences and a factory-built listener.
 * That listener, together with an assets creator bound to the context, reports the outcome to the
 * MediatedNativeAdapterListener. The created ad is stored in a field, so each successful parameter
 * check replaces the previous one.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfiguratorFactory
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppNativeAdapter @JvmOverloads constructor(
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter = StartAppAdapterErrorConverter(),
    private val adapterInfoProvider: StartAppAdapterInfoProvider = StartAppAdapterInfoProvider(),
    private val startAppSdkConfigurator: StartAppSdkConfigurator = StartAppSdkConfigurator(),
    private val dataParserFactory: StartAppMediationDataParserFactory = StartAppMediationDataParserFactory(),
    private val parametersConfiguratorFactory: StartAppRequestParametersConfiguratorFactory = StartAppRequestParametersConfiguratorFactory(),
    private val adAssetsCreatorFactory: StartAppAdAssetsCreatorFactory = StartAppAdAssetsCreatorFactory(),
    private val nativeAdFactory: StartAppNativeAdFactory = StartAppNativeAdFactory(),
    private val adListenerFactory: StartAppAdListenerFactory = StartAppAdListenerFactory(),
) : MediatedNativeAdapter() {

    companion object {
        /**
         * This is the last StartAppSDK.init argument, and it keeps the SDK's return ads turned
         * off.
         */
        private const val ENABLE_RETURN_ADS = false
    }

    private var startAppNativeAd: StartAppNativeAd? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)

            val ids = dataParser.parseStartAppIdentifier()

            val appId = ids.appId
            val accountId = ids.accountId

            // isNullOrEmpty rejects both null and empty strings; for example, appId "abc" with
            // accountId "" goes to the request-error branch, and the SDK is never initialized.
            if (!appId.isNullOrEmpty() && !accountId.isNullOrEmpty()) {
                val requestParametersConfigurator = parametersConfiguratorFactory.create(dataParser)

                // SDK init, splash disabling and consent setup run on every loadAd call, always
                // before the native ad is created.
                StartAppSDK.init(
                    context,
                    accountId,
                    appId,
                    requestParametersConfigurator.configureSdkAdPreferences(),
                    ENABLE_RETURN_ADS
                )
                StartAppAd.disableSplash()
                startAppSdkConfigurator.configureUserConsent(context, dataParser)

                val adAssetsCreator = adAssetsCreatorFactory.create(context)
                startAppNativeAd = nativeAdFactory.create(context)

                val nativeAdPreferences = requestParametersConfigurator.configureNativeAdPreferences()
                // The listener receives the same instance that performs the load, and the !!
                // depends on the assignment just above.
                startAppNativeAd?.loadAd(
                    nativeAdPreferences,
                    adListenerFactory.create(
                        startAppNativeAd!!,
                        startAppAdapterErrorConverter,
                        adAssetsCreator,
                        mediatedNativeAdapterListener,
                    ),
                )
            } else {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
            }
        } catch (exception: Throwable) {
            // Any throwable from parsing, SDK setup or starting the load becomes an internal
            // error, and its message is passed on as-is, which may be null.
            mediatedNativeAdapterListener.onAdFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(exception.message)
            )
        }
    }
}
