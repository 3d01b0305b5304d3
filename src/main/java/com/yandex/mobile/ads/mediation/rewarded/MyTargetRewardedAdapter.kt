/*
 * Connects a myTarget rewarded ad to the mediation rewarded-adapter contract, and also loads
 * bidder tokens. loadRewardedAd parses the slot and bid from the extras, creates the listener,
 * applies privacy and request parameters, then creates the RewardedAd and starts loading it. A
 * missing slot or any thrown error is reported to the mediation listener as a failed load. Load
 * state is read from the listener, showing uses the stored ad, and onInvalidate detaches and
 * destroys it.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.my.target.ads.RewardedAd
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParametersConfiguratorFactory

class MyTargetRewardedAdapter @JvmOverloads constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: MyTargetAdapterInfoProvider = MyTargetAdapterInfoProvider(),
    private val bidderTokenProvider: MyTargetBidderTokenLoader = MyTargetBidderTokenLoader(),
    private val dataParserFactory: MyTargetMediationDataParserFactory = MyTargetMediationDataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory = MyTargetRequestParametersConfiguratorFactory(),
    private val rewardedAdFactory: MyTargetRewardedAdFactory = MyTargetRewardedAdFactory(),
    private val rewardedAdListenerFactory: MyTargetRewardedAdListenerFactory = MyTargetRewardedAdListenerFactory(),
) : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    /**
     * Stays false until a load has created a listener, and is false again once onInvalidate clears
     * it.
     */
    override val isLoaded: Boolean get() = rewardedAdListener?.isLoaded ?: false

    override fun loadBidderToken(
        context: Context,
        extras: Map<String?, String?>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The extras are not used; the token loader is given only the context and listener.
        bidderTokenProvider.loadBidderToken(context, listener)
    }

    override fun showRewardedAd(activity: Activity) {
        // Does nothing if no load has created an ad yet.
        rewardedAd?.show(activity)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String?, Any?>,
        serverExtras: Map<String, String?>,
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            val slotId = dataParser.parseSlotId()
            // A missing slot id fails the request before any SDK object is created.
            if (slotId != null) {
                // The listener is created first because it is assigned to the ad below, and it
                // replaces any listener from an earlier load.
                rewardedAdListener = rewardedAdListenerFactory.create(
                    mediatedRewardedAdapterListener,
                    myTargetAdapterErrorConverter,
                )
                // Privacy policies are applied before the ad is created and loaded.
                myTargetPrivacyConfigurator.configureUserPolicies(dataParser)
                val configurator = requestParametersConfiguratorFactory.create(dataParser)
                rewardedAd = rewardedAdFactory.create(slotId, context).apply {
                    useExoPlayer(false)
                    listener = rewardedAdListener
                    // Custom parameters are filled in before the load call, so they are sent with
                    // the request.
                    configurator.configureRequestParameters(customParams)
                    // Load from the bid when one is given, otherwise do a regular load
                    dataParser.parseBidId()?.let { loadFromBid(it) } ?: load()
                }
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    error = myTargetAdapterErrorConverter.convertToRequestError("Invalid ad request parameters"),
                )
            }
        } catch (e: Throwable) {
            // Any failure in parsing, the factories or SDK calls is reported as an internal error
            // carrying the exception message.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                error = myTargetAdapterErrorConverter.convertToInternalError(e.message),
            )
        }
    }

    /**
     * Set only by loadRewardedAd and kept until the adapter is invalidated.
     */
    private var rewardedAd: RewardedAd? = null
    private var rewardedAdListener: MyTargetRewardedAdListener? = null

    override fun onInvalidate() {
        rewardedAdListener = null
        // The listener is detached before destroy, so callbacks from the destroyed ad no longer
        // reach the mediation listener.
        rewardedAd?.apply {
            listener = null
            destroy()
        }
    }
}
