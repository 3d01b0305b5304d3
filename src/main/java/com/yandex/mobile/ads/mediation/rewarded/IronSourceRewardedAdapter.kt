/*
 * Connects ironSource rewarded ads to the mediation rewarded-adapter contract by handing all SDK
 * work to an IronSourceRewardedManager. loadRewardedAd parses the app key and instance id from the
 * extras, stores the instance id and a listener made for it, and asks the manager to load.
 * isLoaded, showRewardedAd and onInvalidate later reuse those two stored fields, so a load must
 * come before them.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapter
import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser

/**
 * Both collaborators have defaults, so the no-argument constructor uses a fresh error factory and
 * the manager returned by getInstance().
 */
class IronSourceRewardedAdapter(
    private val ironSourceAdapterErrorFactory: IronSourceErrorFactory = IronSourceErrorFactory(),
    private val ironSourceRewardedManager: IronSourceRewardedManager = IronSourceRewardedManager.getInstance(),
) : MediatedRewardedAdapter() {

    /**
     * Written on every load that parses identifiers, even when the parsed id is null; isLoaded,
     * showRewardedAd and onInvalidate all read it.
     */
    private var instanceId: String? = null
    private var ironSourceRewardedListener: IronSourceRewardedListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = IronSourceAdapterInfoProvider.getAdapterinfo()

    /**
     * The manager is asked about whatever instanceId the last load stored, so readiness is per
     * instance id rather than per adapter object.
     */
    override fun isLoaded(): Boolean = ironSourceRewardedManager.isRewardedVideoReady(instanceId)

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            // Any other context fails at once with the activity-required error, and nothing is
            // parsed.
            if (context is Activity) {
                val mediationDataParser = IronSourceMediationDataParser(localExtras, serverExtras)
                val parsedIronSourceIdentifier = mediationDataParser.parseIronSourceIdentifier()
                if (parsedIronSourceIdentifier != null) {
                    val appKey = parsedIronSourceIdentifier.appKey
                    val instanceId = parsedIronSourceIdentifier.instanceId
                    this.instanceId = instanceId
                    // When the parsed instance id is null, no listener is created and no load
                    // starts.
                    if (instanceId != null) {
                        val ironSourceRewardedListener =
                            IronSourceRewardedListener(instanceId, mediatedRewardedAdapterListener)
                        this.ironSourceRewardedListener = ironSourceRewardedListener
                        ironSourceRewardedManager.loadRewarded(
                            context, appKey, instanceId, ironSourceRewardedListener, mediationDataParser
                        )
                    } else {
                        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                            ironSourceAdapterErrorFactory.createIdentifiersEmptyError()
                        )
                    }
                } else {
                    mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                        ironSourceAdapterErrorFactory.createIdentifiersEmptyError()
                    )
                }
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    ironSourceAdapterErrorFactory.createActivityRequiredError()
                )
            }
        } catch (e: Throwable) {
            // A throw from parsing or from starting the load reaches the caller's listener as an
            // invalid-request error carrying its message, instead of propagating.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                ironSourceAdapterErrorFactory.createInvalidRequestError(e.message)
            )
        }
    }

    override fun onInvalidate() {
        // The same listener object made during load is passed back, so the manager can detach
        // exactly that one. Clearing the field afterwards makes later show calls do nothing until
        // the next load.
        ironSourceRewardedManager.cleanIronSourceListener(instanceId, ironSourceRewardedListener)
        ironSourceRewardedListener = null
    }

    override fun showRewardedAd(activity: Activity) {
        // Copying the fields to locals lets the null checks smart-cast them.
        val instanceId = instanceId
        val ironSourceRewardedListener = ironSourceRewardedListener
        // Show goes ahead only after a load stored both values and the manager reports ready;
        // otherwise the call is silently ignored.
        if (instanceId != null && ironSourceRewardedListener != null && isLoaded()) {
            ironSourceRewardedManager.showRewarded(instanceId, ironSourceRewardedListener)
        }
    }
}
