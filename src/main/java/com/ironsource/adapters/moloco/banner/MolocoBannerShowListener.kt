/*
 * Passes Moloco banner show events to the mediation BannerAdListener: a click becomes onAdClicked
 * and a successful show becomes onAdOpened, while hidden and show-failed events are only logged.
 */
package com.ironsource.adapters.moloco.banner

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.logger.IronLog
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import unnamed.ExceptionUtils

internal class MolocoBannerShowListener(
    private val listener: BannerAdListener
) : BannerAdShowListener {

    override fun onAdClicked(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        // The logged code is always the fixed AD_SHOW_ERROR code; only the description is read
        // from the error passed in.
        ExceptionUtils.logFormatted(
            arrayOf<Any?>(MolocoAdError.ErrorType.AD_SHOW_ERROR.errorCode, molocoAdError.description),
            2,
            "Failed to show, errorCode = %s, errorMessage = %s",
            IronLog.ADAPTER_CALLBACK
        )
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }
}
