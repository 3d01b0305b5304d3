/*
 * Adapts Chartboost interstitial callbacks to the mediation adapter listener. Load results become
 * loaded or failed-to-load calls, and cache errors are converted through the error factory.
 * Successful clicks, dismissals, shows and impressions are forwarded directly. Click and show
 * errors are only logged, so the mediation listener never hears about them. A show request is
 * logged without being forwarded.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.ChartboostPublicLogger

internal class ChartboostInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: ChartboostAdapterErrorFactory,
) : InterstitialCallback {

    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        val location = event.ad.location
        // A failed click is only logged, and neither click nor leave-application is reported.
        if (error != null) {
            ChartboostPublicLogger.logD(
                "Interstitial ad failed \"$location\" to click with error: ${error.exception}"
            )
        } else {
            // Each successful click reports both a click and leaving the application, in that
            // order.
            adapterListener.onInterstitialClicked()
            adapterListener.onInterstitialLeftApplication()
        }
    }

    override fun onAdDismiss(event: DismissEvent) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        val location = event.ad.location
        if (error != null) {
            ChartboostPublicLogger.logD(
                "Interstitial ad failed \"$location\" to load with error: ${error.exception}"
            )
            // Only load failures reach the listener as errors, after conversion to the mediation
            // error format.
            adapterListener.onInterstitialFailedToLoad(errorFactory.convertCacheError(error))
        } else {
            ChartboostPublicLogger.logD("Interstitial ad loaded: $location")
            adapterListener.onInterstitialLoaded()
        }
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
        ChartboostPublicLogger.logD("Interstitial ad requested to shown $event")
    }

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        val location = event.ad.location
        // A show error is logged without notifying the listener, so onInterstitialShown fires only
        // on success.
        if (error != null) {
            ChartboostPublicLogger.logD(
                "Interstitial ad failed \"$location\" to show with error: ${error.exception}"
            )
        } else {
            adapterListener.onInterstitialShown()
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        // Impressions are reported separately from onAdShown and come from Chartboost's own
        // impression event.
        adapterListener.onAdImpression()
    }
}
