/*
 * Adapts the Mintegral SDK to the mediated interstitial contract. loadInterstitial requires an
 * Activity, reads identifiers, bid id and consent from the extras, and starts SDK initialization
 * with a listener that loads the ad only after initialization succeeds. The load builds either a
 * regular handler or a bid handler, depending on the ad markup, and stores it in a field.
 * showInterstitial and isLoaded then ask whichever handler exists whether it is ready. Every
 * failure stage reports through the adapter listener, using errors from the shared error factory,
 * and onInvalidate unregisters the init listener kept from the last load.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer

class MintegralInterstitialAdapter :
    MediatedInterstitialAdapter(),
    MediatedBidderTokenLoader {

    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val errorFactory = MintegralAdapterErrorFactory()
    private val bidderTokenLoader = MintegralBidderTokenLoader()

    /**
     * Each successful initialization sets at most one of these two handlers, chosen by whether the
     * ad markup is empty. Both stay null until the init listener's success callback runs.
     */
    private var handler: MBInterstitialVideoHandler? = null
    private var bidHandler: MBBidInterstitialVideoHandler? = null
    /**
     * Kept only so onInvalidate can hand it to MintegralSdkInitializer.removeListener. Every load
     * that reaches the init call overwrites it.
     */
    private var initListenerInstance: MintegralSdkInitializer.MintegralInitializerListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        // The handlers are constructed with an Activity, so any other Context fails at once with
        // the activity-required error and nothing is parsed.
        if (context is Activity) {
            val mediationDataParser = MintegralMediationDataParser(localExtras, serverExtras)
            // Anything thrown while parsing the extras or during the init call is reported as a
            // failed-to-init error. The error carries the exception message, or a default text
            // when the message is null.
            try {
                val identifiers = mediationDataParser.parseMintegralIdentifiers()
                val bidId = mediationDataParser.parseBidId()
                val userConsent = mediationDataParser.parseUserConsent()

                // Null identifiers fail with the invalid-parameters error without calling the SDK.
                // A null bid id is still allowed and selects the regular handler later.
                if (identifiers != null) {
                    val internalListener = MintegralInterstitialListener(listener, errorFactory)
                    val initListener = createInitListener(
                        context = context,
                        placementId = identifiers.placementId,
                        adUnitId = identifiers.adUnitId,
                        adapterListener = listener,
                        internalListener = internalListener,
                        adMarkup = bidId,
                    )

                    MintegralSdkInitializer.init(context, identifiers.appId, identifiers.appKey, userConsent, initListener)
                    // The listener is stored after init is called, and the stored reference is
                    // used only for removal in onInvalidate.
                    initListenerInstance = initListener
                } else {
                    listener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
                }
            } catch (exception: Throwable) {
                val errorDescription = exception.message ?: "Failed to load ad"
                listener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError(errorDescription))
            }
        } else {
            listener.onInterstitialFailedToLoad(errorFactory.createActivityRequiredError())
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    override fun showInterstitial(activity: Activity) {
        // The regular handler is checked first. If neither handler is ready, nothing is shown and
        // no callback fires from here.
        if (handler?.isReady == true) {
            handler?.show()
        } else if (bidHandler?.isBidReady == true) {
            bidHandler?.showFromBid()
        }
    }

    override fun isLoaded(): Boolean {
        // Before initialization succeeds both handlers are null, so the safe calls yield null and
        // this returns false.
        return handler?.isReady == true || bidHandler?.isBidReady == true
    }

    override fun onInvalidate() {
        initListenerInstance?.let {
            MintegralSdkInitializer.removeListener(it)
        }

        initListenerInstance = null
    }

    private fun createInitListener(
        context: Activity,
        placementId: String,
        adUnitId: String,
        adapterListener: MediatedInterstitialAdapterListener,
        internalListener: MintegralInterstitialListener,
        adMarkup: String?,
    ) = object : MintegralSdkInitializer.MintegralInitializerListener {
        override fun onInitializeSuccess() {
            loadInterstitialAd(context, placementId, adUnitId, internalListener, adMarkup)
        }

        override fun onInitializeFailure(message: String?) {
            // The SDK's message argument is not used. The reported error comes from the factory's
            // no-argument variant.
            adapterListener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError())
        }
    }

    // Without an ad markup the regular handler is used, otherwise the ad is loaded from the bid
    private fun loadInterstitialAd(
        context: Activity,
        placementId: String,
        adUnitId: String,
        mintegralInterstitialListener: MintegralInterstitialListener,
        adMarkup: String?,
    ) {
        if (adMarkup.isNullOrEmpty()) {
            handler = MBInterstitialVideoHandler(context, placementId, adUnitId).apply {
                // The listener is attached before load or loadFromBid, so the SDK's callbacks
                // reach the MintegralInterstitialListener wrapped around the adapter listener.
                setRewardVideoListener(mintegralInterstitialListener)
                playVideoMute(1)
                load()
            }
        } else {
            bidHandler = MBBidInterstitialVideoHandler(context, placementId, adUnitId).apply {
                setRewardVideoListener(mintegralInterstitialListener)
                playVideoMute(1)
                loadFromBid(adMarkup)
            }
        }
    }
}
