/*
 * Connects Mintegral rewarded video to the mediation rewarded-adapter contract and also supplies
 * bidder tokens through MintegralBidderTokenLoader. loadRewardedAd checks for an Activity, parses
 * identifiers, consent and an optional bid id, then starts MintegralSdkInitializer with a
 * listener. Only that listener's success callback runs the private loadRewardedAd overload. The
 * overload builds either a plain handler or a bid handler, depending on whether a bid id is
 * present. isLoaded and showRewardedAd check whichever handler exists, and onInvalidate
 * unregisters the pending init listener.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer

class MintegralRewardedAdapter : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    private val errorFactory = MintegralAdapterErrorFactory()
    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val bidderTokenLoader = MintegralBidderTokenLoader()

    /**
     * Only one handler is created per load: handler for non-bidding requests, bidHandler when a
     * bid id is present.
     */
    private var handler: MBRewardVideoHandler? = null
    private var bidHandler: MBBidRewardVideoHandler? = null
    private var initListenerInstance: MintegralSdkInitializer.MintegralInitializerListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    /**
     * True when either handler reports ready, which covers both the bidding and the non-bidding
     * path.
     */
    override fun isLoaded(): Boolean = handler?.isReady == true || bidHandler?.isBidReady == true

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The extras map is not passed on; the token loader gets only the context and the
        // listener.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Handlers are built from an Activity, so any other context fails at once with the
        // activity-required error.
        if (context is Activity) {
            val mediationDataParser = MintegralMediationDataParser(localExtras, serverExtras)
            try {
                // All three parse calls sit inside the try, so a throw from any of them is
                // reported as a failed-to-init error.
                val parsedMintegralIdentifiers = mediationDataParser.parseMintegralIdentifiers()
                val parseUserConsent = mediationDataParser.parseUserConsent()
                val bidId = mediationDataParser.parseBidId()
                if (parsedMintegralIdentifiers != null) {
                    val mintegralRewardedListener =
                        MintegralRewardedListener(mediatedRewardedAdapterListener, errorFactory)
                    val initListener = createInitListener(
                        context,
                        parsedMintegralIdentifiers.placementId,
                        parsedMintegralIdentifiers.adUnitId,
                        mediatedRewardedAdapterListener,
                        mintegralRewardedListener,
                        bidId
                    )
                    // No ad request is made here; loading is deferred to the listener's
                    // onInitializeSuccess.
                    MintegralSdkInitializer.init(
                        context,
                        parsedMintegralIdentifiers.appId,
                        parsedMintegralIdentifiers.appKey,
                        parseUserConsent,
                        initListener
                    )
                    // Kept so onInvalidate can unregister this listener from the initializer.
                    initListenerInstance = initListener
                } else {
                    mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                        errorFactory.createInvalidParametersError()
                    )
                }
            } catch (e: Throwable) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    errorFactory.createFailedToInitError(e.message ?: "Failed to load ad")
                )
            }
        } else {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorFactory.createActivityRequiredError())
        }
    }

    override fun onInvalidate() {
        // Only the init listener is unregistered; any handler already created stays assigned.
        initListenerInstance?.let { MintegralSdkInitializer.removeListener(it) }
        initListenerInstance = null
    }

    override fun showRewardedAd(activity: Activity) {
        // The plain handler is checked first; if neither handler is ready, the call does nothing.
        if (handler?.isReady == true) {
            handler?.show()
        } else if (bidHandler?.isBidReady == true) {
            bidHandler?.showFromBid()
        }
    }

    private fun createInitListener(
        activity: Activity,
        placementId: String,
        adUnitId: String,
        adapterListener: MediatedRewardedAdapterListener,
        listener: MintegralRewardedListener,
        bidId: String?,
    ): MintegralSdkInitializer.MintegralInitializerListener {
        // Captures the Activity and parsed ids so the real load can run after SDK initialization
        // completes.
        return object : MintegralSdkInitializer.MintegralInitializerListener {
            override fun onInitializeSuccess() {
                loadRewardedAd(activity, placementId, adUnitId, listener, bidId)
            }

            /**
             * errorMsg is ignored, and a generic failed-to-init error is reported instead.
             */
            override fun onInitializeFailure(errorMsg: String?) {
                adapterListener.onRewardedAdFailedToLoad(errorFactory.createFailedToInitError())
            }
        }
    }

    /**
     * A private overload, told apart from the public override by its parameter list, and called
     * only from the init listener's success path.
     */
    private fun loadRewardedAd(
        activity: Activity,
        placementId: String,
        adUnitId: String,
        listener: MintegralRewardedListener,
        bidId: String?,
    ) {
        // A null or empty bidId takes the plain path and calls load(); any non-empty bid id takes
        // the bid path and calls loadFromBid with that id.
        if (bidId.isNullOrEmpty()) {
            val mbRewardVideoHandler = MBRewardVideoHandler(activity, placementId, adUnitId)
            // Both paths attach the same MintegralRewardedListener before loading, so load results
            // reach the mediation listener whichever handler is used.
            mbRewardVideoHandler.setRewardVideoListener(listener)
            mbRewardVideoHandler.playVideoMute(1)
            mbRewardVideoHandler.load()
            handler = mbRewardVideoHandler
        } else {
            val bidHandler = MBBidRewardVideoHandler(activity, placementId, adUnitId).apply {
                this.setRewardVideoListener(listener)
                this.playVideoMute(1)
                this.loadFromBid(bidId)
            }
            // The local name shadows the field, so this. is needed to store the new bid handler.
            this.bidHandler = bidHandler
        }
    }
}
