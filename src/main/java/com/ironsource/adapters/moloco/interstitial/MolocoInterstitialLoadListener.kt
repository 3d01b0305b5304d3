/*
 * Relays the Moloco load result for an interstitial to the mediation InterstitialAdListener. A
 * failure is logged, then reported with a mapped error type and the Moloco error code and
 * description, while a success is reported without arguments.
 */
package com.ironsource.adapters.moloco.interstitial

import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import unnamed.ExceptionUtils

internal class MolocoInterstitialLoadListener(
    private val listener: InterstitialAdListener
) : AdLoad.Listener {

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        ExceptionUtils.logFormatted(
            arrayOf<Any?>(molocoAdError.errorType.errorCode, molocoAdError.description),
            2,
            "Failed to load, errorCode = %s, errorMessage = %s",
            IronLog.ADAPTER_CALLBACK
        )

        // AD_LOAD_FAILED maps to no fill and every other Moloco error type maps to internal.
        val errorType = when(molocoAdError.errorType) {
            MolocoAdError.ErrorType.AD_LOAD_FAILED -> {
                AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
            }

            else -> {
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
            }
        }

        listener.onAdLoadFailed(
            errorType,
            molocoAdError.errorType.errorCode,
            molocoAdError.description
        )
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The loaded MolocoAd is not passed on; only success is signalled.
        listener.onAdLoadSuccess()
    }
}
