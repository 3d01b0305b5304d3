/*
 * Wraps an InterstitialAd from the imported ads SDK behind the mediation interstitial adapter
 * contract, and also hands out bidder tokens. loadInterstitial parses the extras into a slot id,
 * builds a listener, applies privacy and request settings, then creates and loads the ad. The ad
 * and its listener are kept in fields that isLoaded, showInterstitial and onInvalidate read
 * afterwards, so calls go load, then show, then invalidate. Load problems reach the mediation
 * listener as converted errors rather than as thrown exceptions.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.my.target.ads.InterstitialAd
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParametersConfiguratorFactory

/** Implementation of MediatedInterstitialAdapter for the my.com Interstitial Ads. */
class MyTargetInterstitialAdapter @JvmOverloads constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: MyTargetAdapterInfoProvider = MyTargetAdapterInfoProvider(),
    private val bidderTokenProvider: MyTargetBidderTokenLoader = MyTargetBidderTokenLoader(),
    private val dataParserFactory: MyTargetMediationDataParserFactory = MyTargetMediationDataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory =
        MyTargetRequestParametersConfiguratorFactory(),
    private val interstitialAdFactory: MyTargetInterstitialAdFactory = MyTargetInterstitialAdFactory(),
    private val interstitialAdListenerFactory: MyTargetInterstitialAdListenerFactory =
        MyTargetInterstitialAdListenerFactory(),
) : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    /**
     * Set only by a loadInterstitial call that finds a slot id; while it is null, showing does
     * nothing.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Receives the ad's callbacks and is the only source of load state; onInvalidate clears it.
     */
    private var interstitialAdListener: MyTargetInterstitialAdListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        // Gives false when no listener exists, such as before loading, after a missing slot id or
        // after onInvalidate; otherwise it defers to the listener's own flag.
        return interstitialAdListener?.isLoaded ?: false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras are not passed on; the token is requested with the context alone.
        bidderTokenProvider.loadBidderToken(context, listener)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val parser = dataParserFactory.create(localExtras, serverExtras)
            val slotId = parser.parseSlotId()

            // A null slot id means the extras hold no usable placement, so the request is rejected
            // without creating an ad.
            if (slotId != null) {
                // Created before the ad so that setListener below can attach it before any load
                // starts.
                interstitialAdListener =
                    interstitialAdListenerFactory.create(listener, myTargetAdapterErrorConverter)
                // Privacy policies are applied before the ad is built, so the load request that
                // follows runs under them.
                myTargetPrivacyConfigurator.configureUserPolicies(parser)
                val requestParametersConfigurator = requestParametersConfiguratorFactory.create(parser)

                interstitialAd = interstitialAdFactory.create(slotId, context).apply {
                    useExoPlayer(false)
                    setListener(interstitialAdListener)
                    requestParametersConfigurator.configureRequestParameters(customParams)
                    // When a bid id is present, that bid is loaded; when parseBidId returns null,
                    // a plain load runs instead.
                    parser.parseBidId()?.run { loadFromBid(this) } ?: load()
                }
            } else {
                listener.onInterstitialFailedToLoad(
                    myTargetAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
            }
        } catch (throwable: Throwable) {
            // Any exception from parsing, creation or configuration is reported as an internal
            // error carrying its message, so this method does not throw to its caller.
            listener.onInterstitialFailedToLoad(
                myTargetAdapterErrorConverter.convertToInternalError(throwable.message)
            )
        }
    }

    override fun onInvalidate() {
        interstitialAdListener = null
        // Detaches the listener first, then destroys the ad.
        interstitialAd?.run {
            setListener(null)
            destroy()
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Does nothing if no ad has been created.
        interstitialAd?.show(activity)
    }
}
