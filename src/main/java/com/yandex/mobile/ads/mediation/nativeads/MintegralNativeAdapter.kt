/*
 * Loads a single native ad through the Mintegral SDK for the mediation layer, and also supplies
 * bidder tokens. loadAd parses identifiers, consent and a bid id from the extras, then starts SDK
 * initialization with a listener. On success, that listener builds native properties and asks
 * MBCommonNativeAdProvider for an ad object to load. Every outcome reaches the caller through the
 * MediatedNativeAdapterListener: missing identifiers and init failures are reported directly, and
 * ad results go through the MintegralNativeListener. No state is kept between calls, because each
 * loadAd builds its own parser, listener and ad object.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

import com.mbridge.msdk.out.MBNativeHandler
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralIdentifiers
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAdProvider

/**
 * Every collaborator is a constructor parameter with a default, so each can be swapped out while a
 * no-argument constructor still exists.
 */
class MintegralNativeAdapter(
    private val errorFactory: MintegralAdapterErrorFactory = MintegralAdapterErrorFactory(),
    private val adapterInfoProvider: MintegralAdapterInfoProvider = MintegralAdapterInfoProvider(),
    private val bidderTokenLoader: MintegralBidderTokenLoader = MintegralBidderTokenLoader(),
    private val mbCommonNativeAdProvider: MBCommonNativeAdProvider = MBCommonNativeAdProvider(),
) : MediatedNativeAdapter(), MediatedBidderTokenLoader {

    private companion object {
        /**
         * This value is written into the properties as ad_num, so each request asks the SDK for
         * exactly one ad.
         */
        const val AD_QUANTITY = 1
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val dataParser = MintegralMediationDataParser(localExtras, serverExtras)
        try {
            val identifiers = dataParser.parseMintegralIdentifiers()

            // Null identifiers mean the extras lack what the SDK needs, so the call fails with an
            // invalid-parameters error and the SDK is never initialized.
            if (identifiers != null) {
                val userConsent = dataParser.parseUserConsent()
                // The bid id is parsed now and captured by the listener, so the later load uses
                // the value from this request.
                val listener = createInitListener(
                    context,
                    identifiers,
                    mediatedNativeAdapterListener,
                    dataParser.parseBidId()
                )
                MintegralSdkInitializer.init(
                    context,
                    identifiers.appId,
                    identifiers.appKey,
                    userConsent,
                    listener
                )
            } else {
                mediatedNativeAdapterListener.onAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (exception: Throwable) {
            // Only exceptions thrown while this method is running are caught here; an exception
            // with a null message is reported as "Failed to load ad".
            val message = exception.message ?: "Failed to load ad"
            mediatedNativeAdapterListener.onAdFailedToLoad(errorFactory.createFailedToInitError(message))
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The extras are not forwarded, so the token depends only on the context.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    private fun createInitListener(
        context: Context,
        identifiers: MintegralIdentifiers,
        adapterListener: MediatedNativeAdapterListener,
        bidId: String?,
    ): MintegralSdkInitializer.MintegralInitializerListener {
        return object : MintegralSdkInitializer.MintegralInitializerListener {

            override fun onInitializeSuccess() {
                loadNativeAd(
                    context,
                    identifiers.placementId,
                    identifiers.adUnitId,
                    adapterListener,
                    bidId
                )
            }

            /**
             * A null SDK message falls back to a fixed text, so the error always carries a
             * description.
             */
            override fun onInitializeFailure(errorMsg: String?) {
                adapterListener.onAdFailedToLoad(
                    errorFactory.createFailedToInitError(errorMsg ?: "Failed to initialize Mintegral SDK")
                )
            }
        }
    }

    private fun loadNativeAd(
        context: Context,
        placementId: String?,
        adUnitId: String?,
        adapterListener: MediatedNativeAdapterListener,
        bid: String?,
    ) {
        val nativeProperties = configure(
            MBNativeHandler.getNativeProperties(placementId, adUnitId)
        )
        
        val mbCommonNativeAd = mbCommonNativeAdProvider.provideMbNativeAd(
            context = context,
            nativeProperties = nativeProperties,
            bidId = bid,
        )
        // The listener is attached before load() so it is in place for every callback, and it also
        // receives the ad object itself.
        mbCommonNativeAd.setAdListener(
            MintegralNativeListener(
                mediatedNativeAdapterListener = adapterListener,
                errorFactory = errorFactory,
                mbCommonNativeAd = mbCommonNativeAd,
            )
        )

        mbCommonNativeAd.load()
    }

    /**
     * toMutableMap copies the SDK's map, and then the three entries are set, replacing any values
     * under the same keys; for example, a map already holding ad_num = 3 comes back with ad_num =
     * 1.
     */
    private fun configure(properties: Map<String, Any>): MutableMap<String, Any> {
        val extraMap = properties.toMutableMap()
        extraMap["ad_num"] = AD_QUANTITY
        extraMap["videoSupport"] = true
        extraMap["isPreloadImg"] = true
        return extraMap
    }
}
