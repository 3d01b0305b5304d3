/*
 * Loads and shows a Bigo rewarded video for the mediation layer. loadRewardedAd parses the extras,
 * applies privacy settings, creates a fresh BigoAdsRewardedListener and starts the request,
 * initializing the SDK first when needed. The adapter itself receives the SDK's load callbacks.
 * onAdLoaded stores the ad and attaches the listener, which from then on answers isLoaded and
 * forwards events. onInvalidate destroys the ad and drops both references.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.BigoAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.BigoAdsBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.BigoAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.BigoAdsInitializer
import com.yandex.mobile.ads.mediation.base.BigoAdsMediationDataParser
import com.yandex.mobile.ads.mediation.base.BigoAdsPrivacyConfigurator

import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardVideoAd

/**
 * Every collaborator has a default, so the class can be built with no arguments. The default
 * bidderTokenLoader receives the same initializer and parser factory instances as the ad-loading
 * path.
 */
class BigoAdsRewardedAdapter(
    private val adapterInfoProvider: BigoAdsAdapterInfoProvider = BigoAdsAdapterInfoProvider(),
    private val errorFactory: BigoAdsErrorFactory = BigoAdsErrorFactory(),
    private val initializer: BigoAdsInitializer = BigoAdsInitializer(),
    private val requestFactory: BigoAdsRewardedRequestFactory = BigoAdsRewardedRequestFactory(),
    private val loaderFactory: BigoAdsRewardedLoaderFactory = BigoAdsRewardedLoaderFactory(),
    private val dataParserFactory: BigoAdsMediationDataParser.Factory = BigoAdsMediationDataParser.Factory(),
    private val bidderTokenLoader: BigoAdsBidderTokenLoader =
        BigoAdsBidderTokenLoader(initializer, dataParserFactory),
    private val privacyConfigurator: BigoAdsPrivacyConfigurator = BigoAdsPrivacyConfigurator()
) : MediatedRewardedAdapter(), AdLoadListener<RewardVideoAd>, MediatedBidderTokenLoader {

    private var rewardedAd: RewardVideoAd? = null
    /**
     * Replaced on every loadRewardedAd. It is the only source for isLoaded, so isLoaded is false
     * before any load and after invalidate.
     */
    private var bigoListener: BigoAdsRewardedListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun isLoaded(): Boolean {
        return bigoListener?.isLoaded() ?: false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        bidderTokenLoader.loadBidderToken(context, extras, listener)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            privacyConfigurator.configure(context, dataParser)

            val identifiers = dataParser.parseBigoAdsIdentifiers()
            val bidData = dataParser.parseBidId()
            val appId = identifiers?.appId
            val slotId = identifiers?.slotId

            // Created before the identifier check, so even a load that fails on missing ids
            // replaces any earlier listener.
            bigoListener = BigoAdsRewardedListener(mediatedRewardedAdapterListener, errorFactory)

            // A missing or empty appId or slotId, for example an appId of "", reports an
            // invalid-parameters error and sends no SDK request. Past this check both values are
            // non-null Strings.
            if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    errorFactory.createInvalidParametersError(identifiers)
                )
                return
            }

            loadInterstitial(context, appId, slotId, bidData)
        } catch (error: Throwable) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                errorFactory.createInternalError(error.message)
            )
        }
    }

    /**
     * SDK load failures go to the current listener; after onInvalidate the null listener turns
     * this into a no-op.
     */
    override fun onError(error: AdError) {
        bigoListener?.onAdError(error)
    }

    override fun onInvalidate() {
        rewardedAd?.destroy()
        rewardedAd = null
        bigoListener = null
    }

    override fun showRewardedAd(activity: Activity) {
        if (isLoaded()) {
            rewardedAd?.show(activity)
        }
    }

    /**
     * The ad and its interaction listener are set before the listener reports loaded, so a show
     * triggered by that report finds the ad in place.
     */
    override fun onAdLoaded(ad: RewardVideoAd) {
        rewardedAd = ad
        rewardedAd?.setAdInteractionListener(bigoListener)
        bigoListener?.onAdLoaded()
    }

    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    private fun loadInterstitial(
        context: Context,
        appId: String,
        slotId: String,
        bidId: String?
    ) {
        val loader = loaderFactory.create(this)
        val request = requestFactory.create(slotId, bidId)

        // When already initialized the request goes out at once; otherwise it is sent from the
        // initializer's completion callback, which is the only place appId is used.
        if (initializer.isInitialized) {
            loader.loadAd(request)
        } else {
            initializer.initialize(context, appId) { loader.loadAd(request) }
        }
    }
}
