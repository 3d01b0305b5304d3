/*
 * Adapts Bigo Ads native ads to the mediation layer, and also acts as the Bigo load callback and
 * as a bidder token source. loadAd parses app, slot and bid ids, applies privacy settings and
 * stores a fresh BigoAdsNativeListener in bigoListener. It then has loadNative build a loader with
 * this adapter as callback, either running the request at once or after SDK initialization. The
 * Bigo callbacks onError and onAdLoaded forward to whatever bigoListener holds at that moment, and
 * onAdLoaded wraps the ad with a renderer, assets and a mediated ad factory. Token requests are
 * delegated to the bidder token loader.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.BigoAdsBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.BigoAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.BigoAdsInitializer
import com.yandex.mobile.ads.mediation.base.BigoAdsMediationDataParser
import com.yandex.mobile.ads.mediation.base.BigoAdsPrivacyConfigurator
import com.yandex.mobile.ads.mediation.nativeads.wrapper.BigoAdsMediaViewWrapper

import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.NativeAd

/**
 * Mediation adapter for Bigo Ads native ad network. It provides native ads.
 */
class BigoAdsNativeAdapter(
    private val errorFactory: BigoAdsErrorFactory = BigoAdsErrorFactory(),
    private val initializer: BigoAdsInitializer = BigoAdsInitializer(),
    private val requestFactory: BigoAdsNativeRequestFactory = BigoAdsNativeRequestFactory(),
    private val loaderFactory: BigoAdsNativeLoaderFactory = BigoAdsNativeLoaderFactory(),
    private val dataParserFactory: BigoAdsMediationDataParser.Factory = BigoAdsMediationDataParser.Factory(),
    private val bidderTokenLoader: BigoAdsBidderTokenLoader = BigoAdsBidderTokenLoader(initializer, dataParserFactory),
    private val privacyConfigurator: BigoAdsPrivacyConfigurator = BigoAdsPrivacyConfigurator(),
    private val bigoAdsAssetsCreator: BigoAdsAssetsCreator = BigoAdsAssetsCreator(),
    private val bigoAdsMediatedNativeAdFactory: BigoAdsMediatedNativeAdFactory = BigoAdsMediatedNativeAdFactory()
) : MediatedNativeAdapter(),
    AdLoadListener<NativeAd>,
    MediatedBidderTokenLoader {

    /**
     * Replaced on every loadAd call and null before the first one, so Bigo callbacks arriving
     * earlier are dropped by the safe calls below.
     */
    private var bigoListener: BigoAdsNativeListener? = null

    /**
     * A new loader is created per call, with this adapter registered as its AdLoadListener, so
     * results come back to onError or onAdLoaded.
     */
    private fun loadNative(context: Context, appId: String, slotId: String, bidId: String) {
        val loader = loaderFactory.create(this@BigoAdsNativeAdapter)
        val request = requestFactory.create(slotId, bidId)
        if (initializer.isInitialized) {
            loader.loadAd(request)
        } else {
            // Load once the SDK has finished initializing
            initializer.initialize(context, appId) {
                loader.loadAd(request)
            }
        }
    }

    /**
     * Returns null when loadAd has never run; otherwise it reports the current listener's
     * isLoaded.
     */
    fun isLoaded(): Boolean? {
        return bigoListener?.isLoaded
    }

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            val identifiers = dataParser.parseBigoAdsIdentifiers()
            val appId = identifiers?.appId
            val slotId = identifiers?.slotId
            val bidId = dataParser.parseBidId()
            // Runs before the id check, so privacy settings are applied even when the request is
            // then rejected.
            privacyConfigurator.configure(context, dataParser)
            // The listener is created before validation; the invalid-parameters branch below
            // reports directly to mediatedNativeAdapterListener instead.
            bigoListener = BigoAdsNativeListener(mediatedNativeAdapterListener, errorFactory)
            // Both ids must be non-null and non-empty; for example, appId "" with a valid slotId
            // yields the invalid-parameters error, built from identifiers, which may itself be
            // null.
            if (!appId.isNullOrEmpty() && !slotId.isNullOrEmpty()) {
                loadNative(context, appId, slotId, bidId)
            } else {
                val error = errorFactory.createInvalidParametersError(identifiers)
                mediatedNativeAdapterListener.onAdFailedToLoad(error)
            }
        } catch (throwable: Throwable) {
            // Catches anything thrown synchronously while parsing, configuring or starting the
            // load, and reports it as an internal error with the throwable's message.
            mediatedNativeAdapterListener.onAdFailedToLoad(errorFactory.createInternalError(throwable.message))
        }
    }

    /**
     * With default arguments, the token loader shares this adapter's initializer and parser
     * factory instances.
     */
    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String?>,
        listener: MediatedBidderTokenLoadListener
    ) {
        bidderTokenLoader.loadBidderToken(context, extras, listener)
    }

    override fun onError(error: AdError) {
        bigoListener?.onAdError(error)
    }

    /**
     * Each loaded ad gets its own renderer and media view wrapper; the same listener is both
     * handed to the factory and notified with the result.
     */
    override fun onAdLoaded(ad: NativeAd) {
        bigoListener?.let { listener ->
            val nativeAdRenderer = BigoAdsNativeRenderer(ad, BigoAdsMediaViewWrapper())
            val adAssets = bigoAdsAssetsCreator.createMediatedNativeAdAssets(ad)
            val mediatedNativeAd = bigoAdsMediatedNativeAdFactory.create(
                ad, nativeAdRenderer, adAssets, listener
            )
            listener.onAdLoaded(mediatedNativeAd)
        }
    }
}
