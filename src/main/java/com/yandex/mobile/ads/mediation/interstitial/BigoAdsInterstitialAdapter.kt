/*
 * Connects the mediation interstitial contract and bidder-token requests to Bigo Ads. The adapter
 * is itself the Bigo load listener: it hands itself to the loader factory, so onAdLoaded and
 * onError arrive here. Both are forwarded to a BigoAdsInterstitialListener, which wraps the
 * mediation listener and holds the loaded state. Loading applies privacy settings, parses the app,
 * slot and bid ids, and sends the request once the SDK initializer has run. Showing is gated on
 * the wrapper's loaded flag, and invalidation destroys the ad and drops the wrapper.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.BigoAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.BigoAdsBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.BigoAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.BigoAdsInitializer
import com.yandex.mobile.ads.mediation.base.BigoAdsMediationDataParser
import com.yandex.mobile.ads.mediation.base.BigoAdsPrivacyConfigurator

import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest

/**
 * The default bidderTokenLoader receives the same initializer and parser factory instances that
 * this adapter uses for ad loading.
 */
class BigoAdsInterstitialAdapter(
    private val adapterInfoProvider: BigoAdsAdapterInfoProvider = BigoAdsAdapterInfoProvider(),
    private val errorFactory: BigoAdsErrorFactory = BigoAdsErrorFactory(),
    private val initializer: BigoAdsInitializer = BigoAdsInitializer(),
    private val requestFactory: BigoAdsInterstitialRequestFactory = BigoAdsInterstitialRequestFactory(),
    private val loaderFactory: BigoAdsInterstitialLoaderFactory = BigoAdsInterstitialLoaderFactory(),
    private val dataParserFactory: BigoAdsMediationDataParser.Factory = BigoAdsMediationDataParser.Factory(),
    private val bidderTokenLoader: BigoAdsBidderTokenLoader = BigoAdsBidderTokenLoader(initializer, dataParserFactory),
    private val privacyConfigurator: BigoAdsPrivacyConfigurator = BigoAdsPrivacyConfigurator(),
) : MediatedInterstitialAdapter(),
    AdLoadListener<InterstitialAd>, MediatedBidderTokenLoader {

    private var interstitialAd: InterstitialAd? = null
    private var bigoListener: BigoAdsInterstitialListener? = null

    /**
     * Returns false to the mediation base class, so impressions are not tracked automatically for
     * this adapter.
     */
    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun isLoaded(): Boolean {
        return bigoListener?.isLoaded ?: false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // Token loading is delegated entirely and does not touch this adapter's ad or wrapper
        // fields.
        bidderTokenLoader.loadBidderToken(context, extras, listener)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            // Privacy settings are applied before the identifiers are checked, so they run even
            // when the request is then rejected as invalid.
            privacyConfigurator.configure(context, dataParser)

            val identifiers = dataParser.parseBigoAdsIdentifiers()
            val appId = identifiers?.appId
            val slotId = identifiers?.slotId
            val bidId = dataParser.parseBidId()

            // A new wrapper is created on every load, even when the ids turn out invalid. It
            // replaces any earlier wrapper and its loaded state.
            bigoListener = BigoAdsInterstitialListener(listener, errorFactory)

            // isNullOrEmpty treats an empty string as missing. For example, appId "" with any
            // slotId goes to the invalid-parameters branch, which receives the parsed identifiers,
            // possibly null.
            if (!appId.isNullOrEmpty() && !slotId.isNullOrEmpty()) {
                loadInterstitial(context, appId, slotId, bidId)
            } else {
                listener.onInterstitialFailedToLoad(
                    errorFactory.createInvalidParametersError(identifiers)
                )
            }
        } catch (throwable: Throwable) {
            listener.onInterstitialFailedToLoad(
                errorFactory.createInternalError(throwable.message)
            )
        }
    }

    override fun showInterstitial(activity: Activity) {
        if (isLoaded()) {
            // Nothing is shown if the wrapper is not loaded or was cleared by invalidation.
            interstitialAd?.show(activity)
        }
    }

    override fun onInvalidate() {
        // After this both fields are null, so isLoaded returns false and showInterstitial does
        // nothing.
        interstitialAd?.destroy()
        interstitialAd = null
        bigoListener = null
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // The ad is stored before the wrapper is notified, so it can be shown as soon as the
        // wrapper reports that it is loaded. The wrapper also becomes the ad's interaction
        // listener.
        this.interstitialAd = ad
        ad.setAdInteractionListener(bigoListener)
        bigoListener?.onAdLoaded()
    }

    override fun onError(error: AdError) {
        // Load failures are forwarded to the wrapper, which was built with errorFactory. Nothing
        // happens if invalidation has already cleared the wrapper.
        bigoListener?.onAdError(error)
    }

    private fun loadInterstitial(
        context: Context,
        appId: String,
        slotId: String,
        bidId: String?,
    ) {
        // Passing this makes the adapter's onAdLoaded and onError the receivers of the load
        // result.
        val interstitialAdLoader: InterstitialAdLoader = loaderFactory.create(this)
        val interstitialAdRequest: InterstitialAdRequest = requestFactory.create(slotId, bidId)

        // If the SDK is not initialized yet, the request is sent from the initializer's completion
        // callback after it initializes with appId. Otherwise it is sent right away.
        if (initializer.isInitialized) {
            interstitialAdLoader.loadAd(interstitialAdRequest)
        } else {
            initializer.initialize(context, appId) {
                interstitialAdLoader.loadAd(interstitialAdRequest)
            }
        }
    }
}
