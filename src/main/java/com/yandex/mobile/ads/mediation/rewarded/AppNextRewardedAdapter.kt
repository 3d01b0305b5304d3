/*
 * Bridges the mediation rewarded-ad contract to Appnext's RewardedVideo, with its collaborators
 * passed through a constructor that has defaults so they can be swapped. A load initialises
 * Appnext and builds one AppNextRewardedListener. It then creates the video for the parsed
 * placement, applies user policies and registers the listener for all six ad callbacks before
 * calling loadAd. Readiness is tracked by that listener, not by the video. onInvalidate detaches
 * those callbacks and destroys the video.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.appnext.ads.fullscreen.RewardedVideo
import com.appnext.base.Appnext
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.AppNextAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AppNextMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.AppNextPrivacyConfigurator

class AppNextRewardedAdapter @JvmOverloads internal constructor(
    private val appNextAdapterErrorConverter: AppNextAdapterErrorConverter =
        AppNextAdapterErrorConverter(),
    private val appNextPrivacyConfigurator: AppNextPrivacyConfigurator =
        AppNextPrivacyConfigurator(),
    private val dataParserFactory: AppNextMediationDataParserFactory =
        AppNextMediationDataParserFactory(),
    private val rewardedFactory: AppNextRewardedFactory =
        AppNextRewardedFactory(),
    private val rewardedListenerFactory: AppNextRewardedListenerFactory =
        AppNextRewardedListenerFactory()
) : MediatedRewardedAdapter() {

    private var rewarded: RewardedVideo? = null
    private var rewardedListener: AppNextRewardedListener? = null

    override fun isLoaded(): Boolean {
        // Readiness comes from the listener's own flag, so this reads false before any load and
        // after onInvalidate drops the listener.
        return rewardedListener?.isLoaded ?: false
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = dataParserFactory.create(localExtras, serverExtras)

            val placementId = mediationDataParser.parsePlacementId()
            // Without a placement id, nothing is initialised or created and the load fails as an
            // invalid request.
            if (placementId != null) {

                Appnext.init(context)

                // Built before the video so it can be registered as every callback below.
                rewardedListener = rewardedListenerFactory.create(
                    mediatedRewardedAdapterListener,
                    appNextAdapterErrorConverter
                )

                rewarded = rewardedFactory.create(context, placementId)

                rewarded?.let {
                    appNextPrivacyConfigurator.configureUserPolicies(it, mediationDataParser)
                }

                rewarded?.run {
                    setMode("normal")

                    setOnAdClickedCallback(rewardedListener)
                    setOnAdClosedCallback(rewardedListener)
                    setOnAdErrorCallback(rewardedListener)
                    setOnAdLoadedCallback(rewardedListener)
                    setOnAdOpenedCallback(rewardedListener)
                    setOnVideoEndedCallback(rewardedListener)

                    setBackButtonCanClose(true)

                    // loadAd comes last so the privacy policies and all callbacks are in place
                    // before any load event can fire.
                    loadAd()
                }
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    appNextAdapterErrorConverter.createInvalidRequestError("Invalid ad request parameters")
                )
            }
        } catch (error: Throwable) {
            // Any exception during parsing, initialisation, creation or setup becomes an internal
            // error with the exception message.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                appNextAdapterErrorConverter.createInternalError(error.message)
            )
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Showing before the listener reports a load, or after invalidation, does nothing.
        if (isLoaded) {
            rewarded?.showAd()
        }
    }

    override fun onInvalidate() {
        rewardedListener = null

        // Callbacks are cleared before destroy so the video no longer holds the listener, which in
        // turn holds the mediation listener.
        rewarded?.run {
            setOnAdClickedCallback(null)
            setOnAdClosedCallback(null)
            setOnAdErrorCallback(null)
            setOnAdLoadedCallback(null)
            setOnAdOpenedCallback(null)
            setOnVideoEndedCallback(null)

            destroy()
        }
    }
}
