/*
 * Loads and shows IronSource interstitials through an IronSourceInterstitialManager, by default
 * the instance from getInstance. A load needs an Activity context and a parsed identifier. It then
 * stores the instance id and a per-instance listener, which later calls reuse. isLoaded asks the
 * manager about that id, showInterstitial passes both the id and the listener, and onInvalidate
 * asks the manager to drop the listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.IronSourceAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.IronSourceErrorFactory
import com.yandex.mobile.ads.mediation.base.IronSourceMediationDataParser

class IronSourceInterstitialAdapter(
    private val ironSourceAdapterErrorFactory: IronSourceErrorFactory = IronSourceErrorFactory(),
    private val ironSourceInterstitialManager: IronSourceInterstitialManager = IronSourceInterstitialManager.getInstance()
) : MediatedInterstitialAdapter() {

    /**
     * Overwritten by every load that parses an identifier, even with null, and readiness checks
     * and shows are keyed by it.
     */
    private var instanceId: String? = null
    private var ironSourceInterstitialListener: IronSourceInterstitialListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = IronSourceAdapterInfoProvider.adapterinfo

    override fun isLoaded(): Boolean {
        return ironSourceInterstitialManager.isInterstitialReady(instanceId)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            // A non-Activity context fails the load at once with an activity-required error.
            if (context !is Activity) {
                listener.onInterstitialFailedToLoad(ironSourceAdapterErrorFactory.createActivityRequiredError())
                return
            }

            val parser = IronSourceMediationDataParser(localExtras, serverExtras)
            val ironSourceIdentifier = parser.parseIronSourceIdentifier()
            if (ironSourceIdentifier == null) {
                listener.onInterstitialFailedToLoad(ironSourceAdapterErrorFactory.createIdentifiersEmptyError())
                return
            }

            val ironSourceInstanceId = ironSourceIdentifier.instanceId
            // Stored before the null check, so a null instance id replaces any id from an earlier
            // load, and isLoaded then queries the manager with null.
            instanceId = ironSourceInstanceId

            // With a null instance id nothing is loaded and the load fails with the identifiers
            // error.
            if (ironSourceInstanceId != null) {
                val interstitialListener = IronSourceInterstitialListener(ironSourceInstanceId, listener)
                ironSourceInterstitialListener = interstitialListener
                ironSourceInterstitialManager.loadInterstitial(
                    context,
                    ironSourceIdentifier.appKey,
                    ironSourceInstanceId,
                    interstitialListener,
                    parser
                )
            } else {
                listener.onInterstitialFailedToLoad(ironSourceAdapterErrorFactory.createIdentifiersEmptyError())
            }
        } catch (e: Throwable) {
            // Exceptions thrown here, including any thrown by the manager's load call, become an
            // invalid-request error that carries the exception message.
            listener.onInterstitialFailedToLoad(
                ironSourceAdapterErrorFactory.createInvalidRequestError(e.message)
            )
        }
    }

    override fun onInvalidate() {
        // The manager receives the current id and listener first; then only the listener field is
        // cleared, and instanceId is kept.
        ironSourceInterstitialManager.cleanIronSourceListener(
            instanceId,
            ironSourceInterstitialListener
        )
        ironSourceInterstitialListener = null
    }

    override fun showInterstitial(activity: Activity) {
        // Local copies let the mutable fields be null-checked and smart-cast. The id, the listener
        // and readiness must all hold, or the show request is dropped.
        val ironSourceInterstitialInstanceId = instanceId
        val ironSourceInterstitialListener = ironSourceInterstitialListener
        if (ironSourceInterstitialInstanceId != null && ironSourceInterstitialListener != null && isLoaded()) {
            ironSourceInterstitialManager.showInterstitial(
                ironSourceInterstitialInstanceId, ironSourceInterstitialListener
            )
        }
    }
}
