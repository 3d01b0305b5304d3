/*
 * Exposes InMobi interstitials through the mediation interface by delegating loading, showing,
 * readiness and invalidation to an InMobiFullscreenAdapter. The default constructor arguments
 * build one initializer and one data parser and share them between the fullscreen adapter and the
 * bidder token loader. @JvmOverloads generates Java constructors for these defaults. A load wraps
 * the single mediation listener in two forms, one for SDK initialization and one for ad events.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.InMobiBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.InMobiInitializer
import com.yandex.mobile.ads.mediation.base.InMobiMediationDataParser
import com.yandex.mobile.ads.mediation.fullscreen.InMobiFullscreenAdapter

class InMobiInterstitialAdapter @JvmOverloads constructor(
    initializer: InMobiInitializer = InMobiInitializer(),
    dataParser: InMobiMediationDataParser = InMobiMediationDataParser(),
    private val inMobiFullscreenAdapter: InMobiFullscreenAdapter = InMobiFullscreenAdapter(
        initializer = initializer,
        mediationDataParser = dataParser
    ),
    private val bidderTokenLoader: InMobiBidderTokenLoader =
        InMobiBidderTokenLoader(initializer, dataParser),
) : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    /**
     * Always false, regardless of state.
     */
    override val shouldTrackImpressionAutomatically: Boolean
        get() = false

    override fun getAdapterInfo(): MediatedAdapterInfo = inMobiFullscreenAdapter.adapterInfo

    override fun isLoaded(): Boolean = inMobiFullscreenAdapter.isLoaded

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Token loading is passed on unchanged to the loader that shares this adapter's
        // initializer and parser.
        bidderTokenLoader.loadBidderToken(context, extras, listener)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Both wrappers report to the same mediation listener, so initialization failures and ad
        // events arrive on one channel.
        val sdkInitializationListener = listener.toInMobiSdkInitializationListener()
        val fullscreenAdListener = InMobiInterstitialAdListener(listener)
        // Local extras are passed as extras and server extras as adMobExtras, as the parameter
        // names of loadFullscreen require.
        inMobiFullscreenAdapter.loadFullscreen(
            context = context,
            extras = localExtras,
            adMobExtras = serverExtras,
            internalAdListener = fullscreenAdListener,
            initializationListener = sdkInitializationListener
        )
    }

    override fun showInterstitial(activity: Activity) {
        // The activity argument is ignored, and showing relies on the ad state that the fullscreen
        // adapter kept from the load.
        inMobiFullscreenAdapter.showFullscreen()
    }

    override fun onInvalidate() {
        inMobiFullscreenAdapter.onInvalidate()
    }
}
