/*
 * Loads a native ad from the AppNext network for the mediation layer. It parses a placement id
 * from the extras, initializes the AppNext SDK, builds a native ad object through a factory,
 * applies user privacy settings to it, attaches a listener that reports back to the mediation
 * listener, and starts the request. A missing placement id, or anything thrown on the way, ends in
 * onAdFailedToLoad instead of a load.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

import com.appnext.base.Appnext
import com.appnext.nativeads.NativeAdRequest
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.AppNextAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AppNextMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.AppNextPrivacyConfigurator

class AppNextNativeAdapter @JvmOverloads constructor(
    private val appNextAdapterErrorConverter: AppNextAdapterErrorConverter = AppNextAdapterErrorConverter(),
    private val appNextPrivacyConfigurator: AppNextPrivacyConfigurator = AppNextPrivacyConfigurator(),
    private val dataParserFactory: AppNextMediationDataParserFactory = AppNextMediationDataParserFactory(),
    private val nativeFactory: AppNextNativeFactory = AppNextNativeFactory(),
    private val nativeListenerFactory: AppNextNativeListenerFactory = AppNextNativeListenerFactory(),
    private val assetsCreatorFactory: AppNextAdAssetsCreatorFactory = AppNextAdAssetsCreatorFactory(),
) : MediatedNativeAdapter() {

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            // A null placement id skips SDK init and ad creation entirely and goes to the
            // invalid-request branch.
            val placementId = dataParser.parsePlacementId()
            val adAssetsCreator = assetsCreatorFactory.create(context)

            if (placementId != null) {
                Appnext.init(context)

                nativeFactory.create(context, placementId).apply {
                    // Privacy settings are applied to the ad object before the listener is set and
                    // before the request goes out.
                    appNextPrivacyConfigurator.configureUserPolicies(this, dataParser)
                    // Load results reach mediatedNativeAdapterListener only through this listener;
                    // the method itself returns before any ad arrives.
                    setAdListener(
                        nativeListenerFactory.create(
                            mediatedNativeAdapterListener,
                            appNextAdapterErrorConverter,
                            adAssetsCreator
                        )
                    )

                    val adRequest = NativeAdRequest()

                    // Inside apply this one-argument call resolves to the native ad object's
                    // loadAd, not the adapter's four-argument override.
                    loadAd(adRequest)
                }
            } else {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    appNextAdapterErrorConverter.createInvalidRequestError(
                        "Invalid ad request parameters"
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Catches anything thrown synchronously by parsing, factories, init or the request; a
            // null throwable message is passed on as is.
            mediatedNativeAdapterListener.onAdFailedToLoad(
                appNextAdapterErrorConverter.createInternalError(throwable.message)
            )
        }
    }
}
