/*
 * Turns Pangle banner load and interaction callbacks into LevelPlay BannerAdListener calls. On
 * load it hands the ad to the adapter if that adapter still exists, registers itself for
 * interaction events and reports the view with the layout params fixed at request time. Load
 * errors become no-fill or internal failures.
 */
package com.ironsource.adapters.pangle.banner

import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog

import java.lang.ref.WeakReference

class PangleBannerListener(
    private val listener: BannerAdListener,
    private val adapter: WeakReference<PangleBannerAdapter>,
    private val layoutParams: FrameLayout.LayoutParams
) : PAGBannerAdLoadListener, PAGBannerAdInteractionListener {

    override fun onAdLoaded(bannerAd: PAGBannerAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        adapter.get()?.setBannerAd(bannerAd)
        // Registering here is what makes onAdShowed and onAdClicked fire; destroyAd removes it
        // again.
        bannerAd.setAdInteractionListener(this)
        // The view is nullable and is passed to onAdLoadSuccess as is.
        val bannerView: View? = bannerAd.bannerView
        listener.onAdLoadSuccess(bannerView, layoutParams)
    }

    override fun onError(code: Int, message: String) {
        IronLog.ADAPTER_CALLBACK.error("Failed to load - error code = $code, message = $message")
        // Code 20001 maps to NO_FILL and every other code maps to INTERNAL; the original code and
        // message are forwarded either way.
        val type: AdapterErrorType = when (code) {
            // Pangle's no-fill error code
            20001 -> AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
            else -> AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
        }
        listener.onAdLoadFailed(
            type,
            code,
            message
        )
    }

    override fun onAdShowed() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdClicked() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    /**
     * Dismissal is only logged, and no mediation callback follows.
     */
    override fun onAdDismissed() {
        IronLog.ADAPTER_CALLBACK.verbose()
    }
}
