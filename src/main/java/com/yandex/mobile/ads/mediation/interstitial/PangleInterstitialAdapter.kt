/*
 * Adapts the Pangle SDK to the mediated interstitial contract. loadInterstitial parses
 * identifiers, consent and bid id, and wraps the adapter listener in a PangleInterstitialListener.
 * It then initializes the SDK through the shared initializer, with a callback that sends the ad
 * request on success. The wrapper reaches loadedAd through loadedAdConsumer, and isLoaded and
 * showInterstitial both depend on that field. The wrapper is attached to the ad as its interaction
 * listener only when the ad is shown. onInvalidate removes the init callback, detaches the
 * interaction listener and drops the loaded ad and the stored wrapper.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.PangleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.PangleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.PangleBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.PangleInitialisationConfigProvider
import com.yandex.mobile.ads.mediation.base.PangleInitializer
import com.yandex.mobile.ads.mediation.base.PangleMediationDataParser

class PangleInterstitialAdapter: MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    internal val errorFactory = PangleAdapterErrorFactory()

    private val pangleAdapterInfoProvider = PangleAdapterInfoProvider()
    private val pangleBidderTokenProvider = PangleBidderTokenLoader()
    private val pangleInitialisationConfigProvider = PangleInitialisationConfigProvider()
    private val pangleInitializer = PangleInitializer(pangleInitialisationConfigProvider)

    private var loadedAd: PAGInterstitialAd? = null
    private var interstitialListener: PangleInterstitialListener? = null
    private var initCallbackInstance: PangleInitializer.PangleInitCallback? = null

    /**
     * Every PangleInterstitialListener built in loadInterstitial receives this object, and its
     * callback is the only place loadedAd is assigned.
     */
    private val loadedAdConsumer = object : PangleInterstitialListener.LoadedAdConsumer {
        override fun onAdLoadedAndCached(ad: PAGInterstitialAd) {
            loadedAd = ad
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = pangleAdapterInfoProvider.getAdapterInfo()

    /**
     * Returns true once the consumer has stored an ad. It needs no other readiness check from the
     * SDK.
     */
    override fun isLoaded(): Boolean = loadedAd != null

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The shared initializer instance is passed along, so token loading and ad loading go
        // through the same initializer.
        pangleBidderTokenProvider.loadBidderToken(context, extras, listener, pangleInitializer)
    }

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val mediationDataParser = PangleMediationDataParser(localExtras, serverExtras)

        // Any throwable from parsing or from initialize is reported as an internal error with the
        // exception message, which may be null.
        try {
            val pangleIdentifiers = mediationDataParser.parsePangleIdentifiers()

            if (pangleIdentifiers != null) {
                val internalListener = PangleInterstitialListener(adapterListener, errorFactory, loadedAdConsumer)
                val userConsent = mediationDataParser.parseUserConsent()
                val bidId = mediationDataParser.parseBidId()
                val initCallback = createInitCallback(
                    placementId = pangleIdentifiers.placementId,
                    bidId = bidId,
                    adapterListener = adapterListener,
                    listener = internalListener,
                )

                pangleInitializer.initialize(pangleIdentifiers.appId, userConsent, context, initCallback)
                // The wrapper is kept for showInterstitial, which attaches it to the ad. It is
                // cleared by onInvalidate.
                interstitialListener = internalListener
                initCallbackInstance = initCallback
            } else {
                adapterListener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (exception: Throwable) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createInternalError(exception.message))
        }
    }

    override fun onInvalidate() {
        initCallbackInstance?.let {
            pangleInitializer.removeListener(it)
        }

        initCallbackInstance = null
        // The interaction listener is detached and loadedAd is dropped, so isLoaded turns false.
        loadedAd?.setAdInteractionListener(null)
        loadedAd = null
        interstitialListener = null
    }

    override fun showInterstitial(activity: Activity) {
        // When no ad has loaded, or onInvalidate already ran, both safe calls are skipped.
        loadedAd?.setAdInteractionListener(interstitialListener)
        loadedAd?.show(activity)
    }

    private fun createInitCallback(
        placementId: String,
        bidId: String?,
        adapterListener: MediatedInterstitialAdapterListener,
        listener: PangleInterstitialListener,
    ) = object : PangleInitializer.PangleInitCallback {
        override fun onSuccess() {
            val request = PAGInterstitialRequest()

            // The bid id is passed as the ad string for bidding requests
            bidId?.let {
                request.setAdString(it)
            }

            // The wrapper serves as the load callback, and it holds loadedAdConsumer, through
            // which a loaded ad reaches loadedAd.
            PAGInterstitialAd.loadAd(placementId, request, listener)
        }

        override fun onError(code: Int, message: String) {
            // Both the SDK error code and message are passed to the factory for conversion into
            // the mediation error.
            adapterListener.onInterstitialFailedToLoad(errorFactory.convertPangleError(code, message))
        }
    }
}
