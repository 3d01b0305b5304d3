/*
 * Turns a mediation native-ad request into a load on an ad object built from injected factories,
 * and delegates bidder-token requests. loadAd reads the local and server extras through one
 * parser, which supplies the slot id, bid id, privacy inputs and request parameters. The ad gets a
 * listener built from the assets creator, error converter and mediation listener, so load results
 * go back to the mediation listener through it. Each collaborator is a constructor parameter with
 * a default.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParametersConfiguratorFactory

class MyTargetNativeAdapter @JvmOverloads internal constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: MyTargetAdapterInfoProvider = MyTargetAdapterInfoProvider(),
    private val bidderTokenProvider: MyTargetBidderTokenLoader = MyTargetBidderTokenLoader(),
    private val dataParserFactory: MyTargetMediationDataParserFactory = MyTargetMediationDataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory = MyTargetRequestParametersConfiguratorFactory(),
    private val nativeAdFactory: MyTargetNativeAdFactory = MyTargetNativeAdFactory(),
    private val nativeAdListenerFactory: MyTargetAdListenerFactory = MyTargetAdListenerFactory(),
    private val nativeAdAssetsCreatorFactory: MyTargetAdAssetsCreatorFactory = MyTargetAdAssetsCreatorFactory()
) : MediatedNativeAdapter(), MediatedBidderTokenLoader {

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any Throwable thrown while parsing, configuring or starting the load ends up in the
        // catch, which reports it as an internal error instead of letting it propagate.
        try {
            val mediationDataParser = dataParserFactory.create(localExtras, serverExtras)
            val slotId = mediationDataParser.parseSlotId()
            // Without a slot id no ad object is created, and the caller gets a request error
            // instead.
            if (slotId != null) {
                // User policies are applied before the ad object is created and before either load
                // call.
                myTargetPrivacyConfigurator.configureUserPolicies(mediationDataParser)
                val nativeAdAssetsCreator = nativeAdAssetsCreatorFactory.create(context)
                val requestParametersConfigurator = requestParametersConfiguratorFactory.create(mediationDataParser)
                val nativeAd = nativeAdFactory.create(slotId, context).apply {
                    // The listener is attached inside apply, before loadFromBid or load is called.
                    listener = nativeAdListenerFactory.create(
                        nativeAdAssetsCreator,
                        myTargetAdapterErrorConverter,
                        mediatedNativeAdapterListener
                    )
                    cachePolicy = 1
                    useExoPlayer(false)
                    // customParams belongs to the new ad, so the configurator fills that ad's own
                    // parameters.
                    requestParametersConfigurator.configureRequestParameters(customParams)
                }
                // A bid id from the extras selects loadFromBid; with no bid id the ad uses the
                // plain load.
                val bidId = mediationDataParser.parseBidId()
                if (bidId != null) {
                    nativeAd.loadFromBid(bidId)
                } else {
                    nativeAd.load()
                }
            } else {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    myTargetAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
            }
        } catch (error: Throwable) {
            // error.message can be null, and it is passed to the converter unchanged.
            mediatedNativeAdapterListener.onAdFailedToLoad(myTargetAdapterErrorConverter.convertToInternalError(error.message))
        }
    }

    override fun loadBidderToken(context: Context, extras: Map<String, String>, listener: MediatedBidderTokenLoadListener) {
        // Only the context and listener are passed on to the token loader.
        bidderTokenProvider.loadBidderToken(context, listener)
    }
}
