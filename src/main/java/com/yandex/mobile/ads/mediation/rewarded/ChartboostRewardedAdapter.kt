/*
 * Loads and shows a Chartboost rewarded ad for the mediation layer. loadRewardedAd parses
 * identifiers, derives a location, runs SDK initialization with the parser, wraps the mediation
 * listener and builds a Rewarded object. It then hands that object to ChartboostAdLoader, whose
 * completion callback reports the load as successful. Readiness is read straight from the ad's
 * isCached flag. All helpers are created per adapter instance rather than passed in.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.chartboost.sdk.ads.Rewarded
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.ChartboostAdLoader
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.ChartboostInitializer
import com.yandex.mobile.ads.mediation.base.ChartboostLocationProvider
import com.yandex.mobile.ads.mediation.base.ChartboostMediationDataParser
import com.yandex.mobile.ads.mediation.base.ChartboostPrivacyPolicyConfigurator
import com.yandex.mobile.ads.mediation.base.ChartboostPublicLogger
import com.yandex.mobile.ads.mediation.base.ChartboostVersionProvider

class ChartboostRewardedAdapter : MediatedRewardedAdapter() {
    /**
     * Null until a load builds an ad and again after onInvalidate; each load replaces it with a
     * new instance.
     */
    private var rewardedAd: Rewarded? = null
    private val errorFactory = ChartboostAdapterErrorFactory()
    private val chartboostVersionProvider = ChartboostVersionProvider()
    private val chartboostAdapterInfoProvider =
        ChartboostAdapterInfoProvider(chartboostVersionProvider = chartboostVersionProvider)
    private val chartboostPrivacyPolicyConfigurator = ChartboostPrivacyPolicyConfigurator()
    private val chartboostInitializer =
        ChartboostInitializer(privacyPolicyConfigurator = chartboostPrivacyPolicyConfigurator)
    private val chartboostLocationProvider = ChartboostLocationProvider()
    private val chartboostRewardedAdFactory = ChartboostRewardedAdFactory()
    private val chartboostAdLoader = ChartboostAdLoader()

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return chartboostAdapterInfoProvider.getAdapterInfo()
    }

    override fun isLoaded(): Boolean {
        // False both when no ad exists and when the ad exists but is not yet cached.
        return rewardedAd?.isCached ?: false
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        // Constructed before the try block, so only failures from identifier parsing onward are
        // turned into listener errors.
        val parameters = ChartboostMediationDataParser(localExtras, serverExtras)
        try {
            val identifiers = parameters.parseChartboostIdentifiers()
            // A null result reports an invalid-parameters error with a fixed message, and no
            // initialization or ad creation happens.
            if (identifiers != null) {
                val location = chartboostLocationProvider.getLocation(identifiers = identifiers)
                // Initialization runs on every load and always before the ad object is created.
                chartboostInitializer.init(
                    context,
                    identifiers.appId,
                    identifiers.appSignature,
                    parameters
                )
                val listener =
                    ChartboostRewardedListener(
                            mediatedRewardedAdListener = mediatedRewardedAdapterListener,
                            errorFactory = errorFactory
                        )
                rewardedAd =
                    chartboostRewardedAdFactory.createRewardedAd(
                        location = location,
                        listener = listener,
                        chartboostMediation = chartboostAdapterInfoProvider.mediation
                    )
                // The loader's completion is the only path shown that reports a successful load to
                // the mediation listener.
                rewardedAd?.let {
                    chartboostAdLoader.loadAd(rewarded = it) {
                        mediatedRewardedAdapterListener.onRewardedAdLoaded()
                    }
                }
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    errorFactory.createInvalidParametersError(
                        message = "Invalid ad request parameters: identifiers is null"
                    )
                )
            }
        } catch (error: Throwable) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                errorFactory.createInternalError(
                    message = error.message
                )
            )
        }
    }

    /**
     * Only the reference is dropped; no destroy call is made on the ad here.
     */
    override fun onInvalidate() {
        rewardedAd = null
    }

    override fun showRewardedAd(activity: Activity) {
        // Logs the cached state before the check; it prints null when no ad was created.
        ChartboostPublicLogger.logD(message = "is ad ready - ${rewardedAd?.isCached}")
        // When the ad is not cached, nothing is shown and no listener is called.
        if (isLoaded()) {
            rewardedAd?.show()
        }
    }
}
