/*
 * Adapts a MyTargetView banner to a mediation banner interface and also serves bidder tokens for
 * it. In loadBanner, the extras go into a parser, which yields a slot id, a size, privacy
 * settings, request parameters and an optional bid id. A view is then built, given a listener that
 * forwards events to the mediation listener, and loaded. The created view is kept in a field so
 * that onInvalidate can detach its listener and destroy it. loadBidderToken uses none of that
 * state and only reuses the size configurator.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.banner.MediatedBannerSize
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.my.target.ads.MyTargetView
import com.yandex.mobile.ads.mediation.banner.size.MyTargetAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParametersConfiguratorFactory

class MyTargetBannerAdapter @JvmOverloads constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: MyTargetAdapterInfoProvider = MyTargetAdapterInfoProvider(),
    private val adSizeConfigurator: MyTargetAdSizeConfigurator = MyTargetAdSizeConfigurator(),
    private val bidderTokenLoader: MyTargetBidderTokenLoader = MyTargetBidderTokenLoader(),
    private val dataParserFactory: MyTargetMediationDataParserFactory = MyTargetMediationDataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory = MyTargetRequestParametersConfiguratorFactory(),
    private val viewFactory: MyTargetViewFactory = MyTargetViewFactory(),
    private val viewListenerFactory: MyTargetViewListenerFactory = MyTargetViewListenerFactory()
) : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    companion object {
        /**
         * Passed to setRefreshAd, so the view does not reload ads on its own.
         */
        private const val AUTO_REFRESH_ENABLED = false // Disable MyTarget auto refresh
    }

    /**
     * Stays null until loadBanner succeeds, so onInvalidate does nothing before then.
     */
    private var myTargetView: MyTargetView? = null

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any Throwable from parsing, configuration, view creation or loading is reported as an
        // internal error carrying its message, rather than being thrown to the caller.
        try {
            val mediationDataParser = dataParserFactory.create(
                localExtras,
                serverExtras
            )
            val slotId = mediationDataParser.parseSlotId()
            val adSize = adSizeConfigurator.calculateAdSize(context, mediationDataParser)
            // Both values are required; if either is missing, no view is created and the field
            // keeps whatever it held before.
            if (slotId == null || adSize == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(myTargetAdapterErrorConverter.convertToRequestError("Invalid ad request parameters"))
                return
            }

            // Privacy policies are applied before the view exists and before any load starts.
            myTargetPrivacyConfigurator.configureUserPolicies(mediationDataParser)
            val requestParametersConfigurator = requestParametersConfiguratorFactory.create(mediationDataParser)
            // The field is assigned only after the apply block returns, so if a call inside it
            // throws, the field is not updated.
            myTargetView = viewFactory
                .create(context)
                .apply {
                    // The listener is attached before loading, so load results reach the mediation
                    // listener.
                    setListener(viewListenerFactory.create(mediatedBannerAdapterListener, myTargetAdapterErrorConverter))
                    setAdSize(adSize)
                    setSlotId(slotId)
                    setRefreshAd(AUTO_REFRESH_ENABLED)
                    // Fills the view's custom parameters from the parsed extras.
                    requestParametersConfigurator.configureRequestParameters(customParams)
                    val bidId = mediationDataParser.parseBidId()
                    // A parsed bid id selects bid-based loading; otherwise a regular load for the
                    // slot runs.
                    if (bidId != null) {
                        loadFromBid(bidId)
                    } else {
                        load()
                    }
                }
        } catch (error: Throwable) {
            mediatedBannerAdapterListener.onAdFailedToLoad(myTargetAdapterErrorConverter.convertToInternalError(error.message))
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Missing or non-numeric width or height entries reach the configurator as null.
        val myTargetAdSize = adSizeConfigurator.calculateAdSize(
            context,
            extras["width"]?.toIntOrNull(),
            extras["height"]?.toIntOrNull()
        )

        if (myTargetAdSize != null) {
            // The computed size is copied field by field; a computed 320 by 50 becomes
            // MediatedBannerSize(320, 50).
            val adSize = MediatedBannerSize(myTargetAdSize.width, myTargetAdSize.height)
            bidderTokenLoader.loadBidderToken(context, listener, adSize)
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }

    override fun onInvalidate() {
        // The listener is cleared before destroy, so the view holds no reference to the mediation
        // listener afterwards.
        myTargetView?.also {
            it.setListener(null)
            it.destroy()
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    override fun getShouldTrackImpressionAutomatically(): Boolean {
        return false
    }
}
