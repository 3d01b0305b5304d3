/*
 * Connects TapJoy placements to the mediation interstitial interface and also loads bidder tokens.
 * A load needs an Activity. It parses the placement identifiers and auction data, then asks
 * TapJoyInitializer to start the SDK with a callback. On success the callback requests placement
 * content through TapJoyContentLoader and stores the returned TJPlacement, which isLoaded and
 * showInterstitial read. On error it reports a failed init. onInvalidate removes the pending
 * callback from the initializer.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.tapjoy.TJPlacement
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.TapJoyAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.TapJoyContentLoader
import com.yandex.mobile.ads.mediation.base.TapJoyInitializer
import com.yandex.mobile.ads.mediation.base.TapJoyMediationDataParser
import com.yandex.mobile.ads.mediation.base.TapJoyPrivacyPolicyConfigurator
import com.yandex.mobile.ads.mediation.base.TapjoyBidderTokenLoader
import java.util.HashMap

class TapJoyInterstitialAdapter : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {
    /**
     * Kept only so onInvalidate can hand this callback back to the initializer's removeListener.
     */
    private var initCallbackInstance: TapJoyInitializer.TapJoyInitCallback? = null
    private var placement: TJPlacement? = null
    private val errorFactory = TapJoyAdapterErrorFactory()
    private val adapterInfoProvider = TapJoyAdapterInfoProvider()
    private val tapJoyContentLoader = TapJoyContentLoader()
    private val tapjoyBidderTokenProvider = TapjoyBidderTokenLoader()
    private val tapJoyPrivacyPolicyConfigurator = TapJoyPrivacyPolicyConfigurator()
    /**
     * The same initializer serves both interstitial loads and loadBidderToken, and it receives the
     * privacy policy configurator at construction.
     */
    private val tapJoyInitializer = TapJoyInitializer(tapJoyPrivacyPolicyConfigurator)

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    override fun isLoaded(): Boolean {
        // placement is assigned only in the init success callback, so this stays false until init
        // has succeeded and content has been requested.
        return placement?.isContentReady ?: false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        tapjoyBidderTokenProvider.loadBidderToken(context, extras, listener, tapJoyInitializer)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Content requests take the Activity, so any other context fails at once with an
        // activity-required error.
        if (context is Activity) {
            val dataParser = TapJoyMediationDataParser(localExtras, serverExtras)

            try {
                val tapJoyIdentifiers = dataParser.parseTapJoyIdentifiers()
                val auctionData = dataParser.parseAuctionData()

                // Null identifiers end the load with an invalid-parameters error. Auction data is
                // parsed before this check, so a throw there is caught below.
                if (tapJoyIdentifiers != null) {
                    val adapterListener = TapJoyInterstitialListener(listener, errorFactory)
                    val initCallback = createInitCallback(
                        context,
                        tapJoyIdentifiers.placementName,
                        auctionData,
                        listener,
                        adapterListener
                    )
                    // The callback is stored after init is called. onInvalidate can remove it only
                    // once this line has run.
                    tapJoyInitializer.init(dataParser, context, initCallback)
                    initCallbackInstance = initCallback
                } else {
                    listener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
                }
            } catch (throwable: Throwable) {
                listener.onInterstitialFailedToLoad(
                    errorFactory.createFailedToInitError(throwable.message ?: "Failed to load ad")
                )
            }
        } else {
            listener.onInterstitialFailedToLoad(errorFactory.createActivityRequiredError())
        }
    }

    override fun onInvalidate() {
        initCallbackInstance?.let { callback ->
            tapJoyInitializer.removeListener(callback)
        }
        initCallbackInstance = null
    }

    override fun showInterstitial(activity: Activity) {
        // Does nothing until a successful init has set placement.
        placement?.showContent()
    }

    /**
     * adapterListener is the mediation listener and is used only for init errors. listener is the
     * TapJoy listener passed to the content request.
     */
    private fun createInitCallback(
        activity: Activity,
        placementName: String,
        auctionData: HashMap<String, String>,
        adapterListener: MediatedInterstitialAdapterListener,
        listener: TapJoyInterstitialListener
    ): TapJoyInitializer.TapJoyInitCallback {
        return object : TapJoyInitializer.TapJoyInitCallback {
            override fun onSuccess() {
                // Each successful init replaces placement with the newly requested one.
                placement = tapJoyContentLoader.requestContent(
                    activity,
                    placementName,
                    auctionData,
                    listener,
                    null
                )
            }

            override fun onError() {
                // An init failure goes straight to the mediation listener as a failed-to-init
                // error, and no content is requested.
                adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError())
            }
        }
    }
}
