/*
 * Relays the Moloco load result for a banner to the mediation BannerAdListener. A failure is
 * logged, then reported with an error type picked from the Moloco error type, plus the Moloco
 * error code and description. On success the listener gets the banner view and layout params given
 * at construction.
 */
package com.ironsource.adapters.moloco.banner

import android.widget.FrameLayout

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import unnamed.ExceptionUtils

internal class MolocoBannerLoadListener(
    private val listener: BannerAdListener,
    private val layoutParams: FrameLayout.LayoutParams,
    private val bannerAdView: Banner
) : AdLoad.Listener {

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        ExceptionUtils.logFormatted(
            arrayOf<Any?>(molocoAdError.errorType.errorCode, molocoAdError.description),
            2,
            "Failed to load, errorCode = %s, errorMessage = %s",
            IronLog.ADAPTER_CALLBACK
        )

        // Only AD_LOAD_FAILED is treated as no fill; any other Moloco error type is reported as an
        // internal error.
        val errorType = when(molocoAdError.errorType){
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
        // The MolocoAd argument is not used; the mediation layer receives the Banner view and
        // layout params held since construction.
        listener.onAdLoadSuccess(bannerAdView, layoutParams)
    }
}
