/*
 * Relays the Moloco load result for a rewarded ad to the mediation RewardedVideoAdListener. A
 * failure is logged and then reported with a mapped error type, the Moloco error code and the
 * description. A success is logged and then signalled with no arguments.
 */
package com.ironsource.adapters.moloco.rewarded

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import unnamed.ExceptionUtils

internal class MolocoRewardedLoadListener(
    private val listener: RewardedVideoAdListener
) : AdLoad.Listener {
    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        ExceptionUtils.logFormatted(
            arrayOf<Any?>(molocoAdError.errorType.errorCode, molocoAdError.description),
            2,
            "Failed to load, errorCode = %s, errorMessage = %s",
            IronLog.ADAPTER_CALLBACK
        )

        // Only AD_LOAD_FAILED counts as no fill; every other error type is reported as internal.
        val errorType = when (molocoAdError.errorType) {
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
        // The MolocoAd is not forwarded; the adapter keeps its own reference for showing.
        listener.onAdLoadSuccess()
    }
}
