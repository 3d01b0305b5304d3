/*
 * Connects the mediation interstitial contract to an Appnext interstitial. Loading parses a
 * placement id, initializes Appnext, builds the ad and a callback listener through factories,
 * applies privacy settings and starts the load. The listener kept from loading is the only source
 * of the loaded flag that gates showing. Invalidation detaches the listener from the ad before
 * destroying the ad.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.appnext.ads.interstitial.Interstitial
import com.appnext.base.Appnext
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.AppNextAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AppNextMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.AppNextPrivacyConfigurator

class AppNextInterstitialAdapter @JvmOverloads constructor(
    private val appNextAdapterErrorConverter: AppNextAdapterErrorConverter = AppNextAdapterErrorConverter(),
    private val appNextPrivacyConfigurator: AppNextPrivacyConfigurator = AppNextPrivacyConfigurator(),
    private val dataParserFactory: AppNextMediationDataParserFactory = AppNextMediationDataParserFactory(),
    private val interstitialFactory: AppNextInterstitialFactory = AppNextInterstitialFactory(),
    private val interstitialListenerFactory: AppNextInterstitialListenerFactory = AppNextInterstitialListenerFactory(),
) : MediatedInterstitialAdapter() {

    /**
     * Holds the ad from the latest load. The factory may return null, so every later use goes
     * through safe calls.
     */
    private var interstitial: Interstitial? = null

    // The loaded state is tracked by the listener.
    private var interstitialListener: AppNextInterstitialListener? = null

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        try {
            // Any exception from parsing, initialization or ad setup reaches the catch below and
            // is reported as an internal load failure instead of escaping to the caller.
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            val placementId = dataParser.parsePlacementId()

            // A missing placement id fails at once with an invalid-request error, without
            // initializing Appnext or changing the stored ad and listener.
            if (placementId != null) {
                Appnext.init(context)

                val interstitialListener =
                    interstitialListenerFactory.create(listener, appNextAdapterErrorConverter)
                // The listener is stored before the ad exists so isLoaded reads this listener's
                // state. A new load replaces the previous listener and, with it, the loaded flag.
                this.interstitialListener = interstitialListener

                val interstitial = interstitialFactory.create(
                    context = context,
                    placementId = placementId,
                )

                this.interstitial = interstitial

                // Privacy policies are applied before loadAd below, so they are already in place
                // for the request.
                interstitial?.let { appNextPrivacyConfigurator.configureUserPolicies(it, dataParser) }

                // One listener receives click, close, error, load and open events. loadAd comes
                // last so that all callbacks are registered before it is called.
                interstitial?.apply {
                    setOnAdClickedCallback(interstitialListener)
                    setOnAdClosedCallback(interstitialListener)
                    setOnAdErrorCallback(interstitialListener)
                    setOnAdLoadedCallback(interstitialListener)
                    setOnAdOpenedCallback(interstitialListener)
                    setAutoPlay(true)
                    setMute(true)
                    loadAd()
                }
            } else {
                listener.onInterstitialFailedToLoad(
                    appNextAdapterErrorConverter
                        .createInvalidRequestError("Invalid ad request parameters")
                )
            }
        } catch (throwable: Throwable) {
            listener.onInterstitialFailedToLoad(
                appNextAdapterErrorConverter.createInternalError(throwable.message)
            )
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Calls made before a successful load, or after invalidation cleared the listener, do
        // nothing.
        if (isLoaded()) {
            interstitial?.showAd()
        }
    }

    override fun onInvalidate() {
        // Dropping the listener makes isLoaded return false from here on. Callbacks are removed
        // from the ad before destroy is called.
        interstitialListener = null
        interstitial?.apply {
            setOnAdClickedCallback(null)
            setOnAdClosedCallback(null)
            setOnAdErrorCallback(null)
            setOnAdLoadedCallback(null)
            setOnAdOpenedCallback(null)
            destroy()
        }
    }

    override fun isLoaded(): Boolean {
        return interstitialListener?.isLoaded ?: false
    }
}
