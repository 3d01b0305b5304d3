/*
 * Forwards MyTargetView events to the LevelPlay BannerAdListener. A load success reports the view
 * together with the layout params that were fixed when loading began. A no-ad result reports the
 * SDK's own error code and message as an internal error, while clicks and shows map to onAdClicked
 * and onAdOpened.
 */
package com.ironsource.adapters.mytarget.banner

import android.widget.FrameLayout

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError

internal class MyTargetBannerListener(
    private val listener: BannerAdListener,
    private val layoutParams: FrameLayout.LayoutParams
) :
    MyTargetView.MyTargetViewListener {

    override fun onLoad(myTargetView: MyTargetView) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The same params object given to the constructor is passed on every successful load.
        listener.onAdLoadSuccess(myTargetView, layoutParams)
    }

    override fun onNoAd(iAdLoadingError: IAdLoadingError, myTargetView: MyTargetView) {
        IronLog.ADAPTER_CALLBACK.error(
            String.format(
                "Failed to load ad, errorCode = %s, errorMessage = %s",
                iAdLoadingError.code,
                iAdLoadingError.message
            )
        )
        // The code and message come straight from IAdLoadingError, so callers see the SDK's
        // numbering rather than the adapter's 100x codes.
        listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, iAdLoadingError.code, iAdLoadingError.message)
    }

    override fun onClick(myTargetView: MyTargetView) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    override fun onShow(myTargetView: MyTargetView) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }
}
