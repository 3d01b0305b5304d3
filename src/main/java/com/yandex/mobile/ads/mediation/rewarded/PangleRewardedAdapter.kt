/*
 * Connects Pangle (PAG) rewarded ads to the mediation rewarded-adapter contract and also loads
 * bidder tokens through the same PangleInitializer. loadRewardedAd parses identifiers, applies
 * age-restriction data, and builds a PangleRewardedListener that holds loadedAdConsumer. It then
 * initializes the SDK with a callback that, on success, requests a PAGRewardedAd for the placement
 * and bid string. The loaded ad arrives through loadedAdConsumer into loadedAd, which drives both
 * isLoaded and showRewardedAd. onInvalidate removes the init callback and detaches listeners.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.PangleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.PangleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.PangleBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.PangleInitialisationConfigProvider
import com.yandex.mobile.ads.mediation.base.PangleInitializer
import com.yandex.mobile.ads.mediation.base.PangleMediationDataParser
import com.yandex.mobile.ads.mediation.base.PangleUserDataConfigurator

class PangleRewardedAdapter : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    /**
     * Internal rather than private, so other code in the same module can reach it.
     */
    internal val errorFactory = PangleAdapterErrorFactory()

    private val pangleAdapterInfoProvider = PangleAdapterInfoProvider()
    private val pangleBidderTokenProvider = PangleBidderTokenLoader()
    private val pangleInitialisationConfigProvider = PangleInitialisationConfigProvider()
    /**
     * Built once per adapter and used for both bidder-token loading and ad loading.
     */
    private val pangleInitializer = PangleInitializer(pangleInitialisationConfigProvider)

    private var loadedAd: PAGRewardedAd? = null
    private var rewardedListener: PangleRewardedListener? = null
    private var initCallbackInstance: PangleInitializer.PangleInitCallback? = null

    /**
     * This is the only place loadedAd is assigned; it is handed to each PangleRewardedListener
     * built in loadRewardedAd.
     */
    private val loadedAdConsumer = object : PangleRewardedListener.LoadedAdConsumer {
        override fun onAdLoadedAndCached(ad: PAGRewardedAd) {
            loadedAd = ad
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = pangleAdapterInfoProvider.getAdapterInfo()

    /**
     * Only onInvalidate resets loadedAd, so it stays true after show.
     */
    override fun isLoaded(): Boolean {
        return loadedAd != null
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        pangleBidderTokenProvider.loadBidderToken(context, extras, listener, pangleInitializer)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Both objects are created outside the try, so a throw while constructing them reaches the
        // caller rather than the error listener.
        val mediationDataParser = PangleMediationDataParser(localExtras, serverExtras)
        val userDataConfigurator = PangleUserDataConfigurator()

        try {
            val parsedPangleIdentifiers = mediationDataParser.parsePangleIdentifiers()
            if (parsedPangleIdentifiers != null) {
                // The age-restriction setting is applied before SDK initialization and before the
                // ad request.
                userDataConfigurator.configureAgeRestrictedUser(mediationDataParser)

                val rewardedListener =
                    PangleRewardedListener(mediatedRewardedAdapterListener, errorFactory, loadedAdConsumer)
                val userConsent = mediationDataParser.parseUserConsent()
                val bidId = mediationDataParser.parseBidId()
                val initCallback = createInitCallback(
                    parsedPangleIdentifiers.placementId,
                    bidId,
                    mediatedRewardedAdapterListener,
                    rewardedListener,
                )

                pangleInitializer.initialize(
                    parsedPangleIdentifiers.appId,
                    userConsent,
                    context,
                    initCallback,
                )

                // Stored only after initialize returns; showRewardedAd later attaches this
                // listener to the ad.
                this.rewardedListener = rewardedListener
                initCallbackInstance = initCallback
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (t: Throwable) {
            // Any other throw inside the try is reported as an internal error carrying the
            // throwable's message.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorFactory.createInternalError(t.message))
        }
    }

    override fun onInvalidate() {
        initCallbackInstance?.let { pangleInitializer.removeListener(it) }
        initCallbackInstance = null
        // The interaction listener is detached from the loaded ad and the reference is dropped.
        // loadedAd is dropped as well, so isLoaded turns false and a later show does nothing.
        loadedAd?.setAdInteractionListener(null)
        loadedAd = null
        rewardedListener = null
    }

    override fun showRewardedAd(activity: Activity) {
        // The interaction listener is attached at show time rather than at load, so ad events
        // reach the listener from the most recent load.
        loadedAd?.setAdInteractionListener(rewardedListener)
        loadedAd?.show(activity)
    }

    private fun createInitCallback(
        placementId: String,
        bidId: String?,
        adapterListener: MediatedRewardedAdapterListener,
        listener: PangleRewardedListener,
    ): PangleInitializer.PangleInitCallback {
        return object : PangleInitializer.PangleInitCallback {
            /**
             * The Pangle error code and message are turned into a mediation error by errorFactory.
             */
            override fun onError(code: Int, message: String) {
                adapterListener.onRewardedAdFailedToLoad(
                    errorFactory.convertPangleError(code, message)
                )
            }

            override fun onSuccess() {
                val rewardedRequest = PAGRewardedRequest().apply {
                    // bidId is passed exactly as parsed, null included, so bidding and non-bidding
                    // requests share one path.
                    setAdString(bidId)
                }

                // The load result goes to the PangleRewardedListener, and loadedAd is set only
                // through the loadedAdConsumer that listener was built with.
                PAGRewardedAd.loadAd(
                    placementId,
                    rewardedRequest,
                    listener,
                )
            }
        }
    }
}
