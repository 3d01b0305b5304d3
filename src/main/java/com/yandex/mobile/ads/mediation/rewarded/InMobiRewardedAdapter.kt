/*
 * Exposes InMobi rewarded ads to the mediation layer by delegating almost everything to an
 * InMobiFullscreenAdapter. The constructor builds one initializer and one data parser and passes
 * the same instances to both the fullscreen adapter and the bidder-token loader. loadRewardedAd
 * only wraps the mediation listener into an ad listener and an SDK-initialization listener.
 * Readiness, showing and cleanup all stay with the fullscreen adapter.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.InMobiBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.InMobiInitializer
import com.yandex.mobile.ads.mediation.base.InMobiMediationDataParser
import com.yandex.mobile.ads.mediation.fullscreen.InMobiFullscreenAdapter

class InMobiRewardedAdapter @JvmOverloads constructor(
    initializer: InMobiInitializer = InMobiInitializer(),
    dataParser: InMobiMediationDataParser = InMobiMediationDataParser(),
    private val inMobiFullscreenAdapter: InMobiFullscreenAdapter = InMobiFullscreenAdapter(
        initializer = initializer,
        dataParser = dataParser
    ),
    private val bidderTokenLoader: InMobiBidderTokenLoader = InMobiBidderTokenLoader(
        initializer = initializer,
        dataParserFactory = dataParser
    ),
) : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    override fun getAdapterInfo(): MediatedAdapterInfo = inMobiFullscreenAdapter.getAdapterInfo()

    override fun isLoaded(): Boolean = inMobiFullscreenAdapter.isLoaded()

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        bidderTokenLoader.loadBidderToken(context, extras, listener)
    }

    @Suppress("LongParameterList")
    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        // Both wrappers report to the same mediation listener, so initialization failures and ad
        // events arrive in one place.
        val sdkInitializationListener = InMobiSdkInitializationListener(
            rewardedListener = mediatedRewardedAdapterListener,
        )
        inMobiFullscreenAdapter.loadFullscreen(
            context = context,
            localExtras = localExtras,
            serverExtras = serverExtras,
            adListener = InMobiRewardedAdListener(
                listener = mediatedRewardedAdapterListener
            ),
            sdkInitializationListener = sdkInitializationListener,
        )
    }

    override fun onInvalidate() {
        inMobiFullscreenAdapter.onInvalidate()
    }

    override fun showRewardedAd(activity: Activity) {
        inMobiFullscreenAdapter.showFullscreen()
    }

    /**
     * Tells the mediation layer not to track impressions automatically, matching the Bigo adapter.
     */
    override fun getShouldTrackImpressionAutomatically(): Boolean = false
}
