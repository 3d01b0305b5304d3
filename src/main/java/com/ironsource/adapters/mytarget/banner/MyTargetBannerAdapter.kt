/*
 * Adapts a LevelPlay banner request to a MyTargetView. loadAd checks the slot id, the banner size
 * and the bid payload in turn, and reports the first failure to the listener. It then builds the
 * view, hands it a MyTargetBannerListener that holds the matching layout params, and starts a
 * bid-based load. The created view is kept in bannerAdView until destroyAd releases it on the main
 * thread.
 */
package com.ironsource.adapters.mytarget.banner

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout

import com.ironsource.adapters.mytarget.MyTargetAdapter
import com.ironsource.mediationsdk.AdapterUtils
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.my.target.ads.MyTargetView
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseBanner

class MyTargetBannerAdapter(networkSettings: NetworkSettings) : LevelPlayBaseBanner<MyTargetAdapter>(networkSettings) {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * destroyAd.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the view from the most recent loadAd, or null once destroyAd has run.
     */
    private var bannerAdView: MyTargetView? = null

    /**
     * The checks run in a fixed order and each one returns early. A bad slot id fails with 1002,
     * an unsupported size with 1000, and a null or empty serverData with 1002.
     */
    override fun loadAd(adData: AdData, activity: Activity, bannerSize: ISBannerSize, listener: BannerAdListener) {
        val slotId = adData.getString("slotId")

        IronLog.ADAPTER_API.verbose(String.format("slotId = %s", slotId.orEmpty()))

        // A missing or non-numeric slot id gives null, for example "abc" gives null while "12345"
        // gives 12345.
        val placementId = slotId?.toIntOrNull()

        if (placementId == null) {
            val errorMessage = "error parsing placement"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMessage)
            return
        }

        // The application context is used for the view, the size check and the dp conversion, so
        // none of them hold the activity.
        val context = activity.applicationContext
        val adSize = getBannerSize(bannerSize, context)

        if (adSize == null) {
            val errorMessage = "Unsupported banner size"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, errorMessage)
            return
        }

        val serverData = adData.serverData
        if (serverData.isNullOrEmpty()) {
            val errorMessage = "serverData is empty"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, errorMessage)
            return
        }

        // This runs only after getBannerSize succeeded, so the description is a known one and the
        // else branch of getBannerLayoutParams is not reached from here.
        val layoutParams = getBannerLayoutParams(bannerSize, context)

        bannerAdView = MyTargetView(context).apply {
            setSlotId(placementId)
            setAdSize(adSize)
            // The listener holds the layout params so it can pass them along with the view when
            // the load succeeds.
            setListener(MyTargetBannerListener(listener, layoutParams))

            // Starts loading from the bid payload in serverData; the result arrives later through
            // the listener.
            loadFromBid(serverData)
        }
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()

        bannerAdView?.let {
            // The view must be destroyed on the main thread
            mainHandler.post { it.destroy() }
            // The field is cleared right away while destroy is still queued, so a second destroyAd
            // call finds null and posts nothing.
            bannerAdView = null
        }
    }

    override fun collectBiddingData(adData: AdData, context: Context, biddingDataCallback: BiddingDataCallback) {
        IronLog.ADAPTER_API.verbose()

        // Bidding data comes from the shared network adapter; when it is missing, the callback
        // gets onFailure instead.
        val networkAdapter = getNetworkAdapter()
        if (networkAdapter == null) {
            val errorMessage = "Network adapter is null"
            IronLog.INTERNAL.error(errorMessage)
            biddingDataCallback.onFailure(errorMessage)
            return
        }
        networkAdapter.collectBiddingData(context, biddingDataCallback)
    }

    /**
     * Maps the size description to a MyTargetView size. For example, SMART gives 728x90 on a large
     * screen and 320x50 otherwise, and any unlisted description gives null.
     */
    private fun getBannerSize(bannerSize: ISBannerSize, context: Context): MyTargetView.AdSize? = when (
        bannerSize.description) {
        "BANNER" -> MyTargetView.AdSize.ADSIZE_320x50
        "SMART" -> {
            if (AdapterUtils.isLargeScreen(context)) MyTargetView.AdSize.ADSIZE_728x90
            else MyTargetView.AdSize.ADSIZE_320x50
        }
        "RECTANGLE" -> MyTargetView.AdSize.ADSIZE_300x250
        else -> null
    }

    /**
     * Gives a centred frame in pixels that matches getBannerSize, converting the same dp
     * dimensions; for example, RECTANGLE becomes 300x250 dp. An unlisted description gets a 0x0
     * frame.
     */
    private fun getBannerLayoutParams(bannerSize: ISBannerSize, context: Context) = when (bannerSize.description) {
        "BANNER" -> FrameLayout.LayoutParams(
            AdapterUtils.dpToPixels(context, 320),
            AdapterUtils.dpToPixels(context, 50)
        ).apply { gravity = Gravity.CENTER }
        "SMART" -> {
            if (AdapterUtils.isLargeScreen(context)) FrameLayout.LayoutParams(
                AdapterUtils.dpToPixels(context, 728),
                AdapterUtils.dpToPixels(context, 90)
            ).apply { gravity = Gravity.CENTER }
            else FrameLayout.LayoutParams(
                AdapterUtils.dpToPixels(context, 320),
                AdapterUtils.dpToPixels(context, 50)
            ).apply { gravity = Gravity.CENTER }
        }
        "RECTANGLE" -> FrameLayout.LayoutParams(
            AdapterUtils.dpToPixels(context, 300),
            AdapterUtils.dpToPixels(context, 250)
        ).apply { gravity = Gravity.CENTER }
        else -> FrameLayout.LayoutParams(0, 0).apply { gravity = Gravity.CENTER }
    }
}
