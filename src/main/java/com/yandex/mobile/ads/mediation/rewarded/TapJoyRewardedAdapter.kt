/*
 * Loads and shows Tapjoy rewarded placements through a shared initializer. `loadRewardedAd`
 * requires an Activity and parses the placement identifiers and auction data. It then gives the
 * initializer a callback whose success path requests the placement content and stores the
 * resulting `TJPlacement`. `isLoaded` and `showRewardedAd` read that stored placement.
 * `onInvalidate` unregisters the pending callback, and bidder tokens are loaded through the same
 * initializer.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.tapjoy.TJPlacement
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.TapJoyContentLoader
import com.yandex.mobile.ads.mediation.base.TapJoyInitializer
import com.yandex.mobile.ads.mediation.base.TapJoyInitializer.TapJoyInitCallback
import com.yandex.mobile.ads.mediation.base.TapJoyMediationDataParser
import com.yandex.mobile.ads.mediation.base.TapJoyPrivacyPolicyConfigurator
import com.yandex.mobile.ads.mediation.base.TapjoyBidderTokenLoader

class TapJoyRewardedAdapter : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    /**
     * This is null until an init callback succeeds; each successful init replaces it with a new
     * placement.
     */
    private var placement: TJPlacement? = null
    private val errorFactory = TapJoyAdapterErrorFactory()
    private val adapterInfoProvider = TapJoyAdapterInfoProvider()
    private val tapJoyContentLoader = TapJoyContentLoader()
    /**
     * The callback is kept so that `onInvalidate` can remove it from the initializer.
     */
    private var initCallbackInstance: TapJoyInitCallback? = null
    private val tapjoyBidderTokenProvider = TapjoyBidderTokenLoader()
    private val tapJoyPrivacyPolicyConfigurator = TapJoyPrivacyPolicyConfigurator()
    private val tapJoyInitializer = TapJoyInitializer(tapJoyPrivacyPolicyConfigurator)

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        return placement?.isContentReady == true
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The adapter's own initializer is passed in, so token loading and ad loading share one
        // initializer instance.
        tapjoyBidderTokenProvider.loadBidderToken(context, extras, listener, tapJoyInitializer)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // An Activity is required because the init callback later passes this context to
        // `requestContent`.
        if (context !is Activity) {
            val error = errorFactory.createActivityRequiredError()
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(error)
            return
        }

        val dataParser = TapJoyMediationDataParser(localExtras, serverExtras)
        try {
            val identifiers = dataParser.parseTapJoyIdentifiers()
            val auctionData = dataParser.parseAuctionData()
            // Null identifiers mean the parameters are invalid; in that case no init is attempted
            // and an invalid-parameters error is reported.
            if (identifiers != null) {
                val adListener = TapJoyRewardedListener(mediatedRewardedAdapterListener, errorFactory)
                val initCallback = createInitCallback(
                    context,
                    identifiers.placementName,
                    auctionData,
                    mediatedRewardedAdapterListener,
                    adListener
                )
                // The callback is stored only after `init` returns; if `init` throws, the catch
                // block reports a failed-to-init error and nothing is stored.
                tapJoyInitializer.init(dataParser, context, initCallback)
                initCallbackInstance = initCallback
            } else {
                val error = errorFactory.createInvalidParametersError()
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(error)
            }
        } catch (error: Throwable) {
            // When the throwable has no message, a fixed "Failed to load ad" text is used instead.
            val adError = errorFactory.createFailedToInitError(error.message ?: "Failed to load ad")
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(adError)
        }
    }

    override fun onInvalidate() {
        // The callback is unregistered and forgotten, but `placement` is not cleared, so
        // `isLoaded` can still reflect content loaded earlier.
        initCallbackInstance?.let { tapJoyInitializer.removeListener(it) }
        initCallbackInstance = null
    }

    override fun showRewardedAd(activity: Activity) {
        // This does nothing when no placement has been requested yet.
        placement?.showContent()
    }

    private fun createInitCallback(
        activity: Activity,
        placementName: String,
        auctionData: HashMap<String, String>,
        adapterListener: MediatedRewardedAdapterListener,
        listener: TapJoyRewardedListener
    ): TapJoyInitCallback {
        return object : TapJoyInitCallback {
            override fun onSuccess() {
                // One `TapJoyRewardedListener` is passed for both listener parameters of
                // `requestContent`, so it receives the placement's events and forwards them to the
                // mediation listener.
                placement = tapJoyContentLoader.requestContent(
                    activity,
                    placementName,
                    auctionData,
                    listener,
                    listener
                )
            }

            /**
             * The init failure carries no detail, so a generic failed-to-init error is sent to the
             * mediation listener.
             */
            override fun onError() {
                val error = errorFactory.createFailedToInitError()
                adapterListener.onRewardedAdFailedToLoad(error)
            }
        }
    }

}
