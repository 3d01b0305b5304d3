/*
 * Connects LevelPlay banner requests to the Pangle SDK. Bidding data collection is handed to the
 * network adapter. Before any request is built, loadAd checks the slot ID, the network adapter and
 * the child-user flag. It then maps the mediation banner size to both a Pangle size and matching
 * pixel layout params, and posts the Pangle load to the main thread with a PangleBannerListener.
 * That listener stores the loaded ad back here through setBannerAd, and destroyAd later tears the
 * ad down on the same main-thread handler.
 */
package com.ironsource.adapters.pangle.banner

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.mediationsdk.AdapterUtils
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseBanner

import java.lang.ref.WeakReference

class PangleBannerAdapter(networkSettings: NetworkSettings) : LevelPlayBaseBanner<PangleAdapter>(networkSettings) {

    /**
     * Set by PangleBannerListener through setBannerAd when a load succeeds, and cleared only
     * inside the main-thread task posted by destroyAd.
     */
    private var bannerAd: PAGBannerAd? = null

    /**
     * Both the Pangle load call and the teardown go through this handler, so they run on the UI
     * thread in the order they were posted, whatever thread called them.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Must agree case for case with getBannerLayoutParams so the view frame fits the creative; for
     * example "SMART" gives 728x90 on a large screen and 320x50 otherwise, and any unlisted
     * description gives a 0x0 size.
     */
    private fun getBannerSize(context: Context, bannerSize: ISBannerSize): PAGBannerSize {
        return when (bannerSize.description) {
            "BANNER" -> PAGBannerSize.BANNER_W_320_H_50
            "RECTANGLE" -> PAGBannerSize.BANNER_W_300_H_250
            "SMART" -> if (AdapterUtils.isLargeScreen(context)) {
                PAGBannerSize.BANNER_W_728_H_90
            } else {
                PAGBannerSize.BANNER_W_320_H_50
            }
            else -> PAGBannerSize(0, 0)
        }
    }

    /**
     * Produces the same dp dimensions as getBannerSize, converted to pixels through
     * AdapterUtils.dpToPixels, so "RECTANGLE" becomes a 300x250 dp frame and an unlisted
     * description becomes a 0x0 frame.
     */
    private fun getBannerLayoutParams(context: Context, bannerSize: ISBannerSize): FrameLayout.LayoutParams {
        val layoutParams = when (bannerSize.description) {
            "BANNER" -> FrameLayout.LayoutParams(
                AdapterUtils.dpToPixels(context, 320),
                AdapterUtils.dpToPixels(context, 50)
            )
            "RECTANGLE" -> FrameLayout.LayoutParams(
                AdapterUtils.dpToPixels(context, 300),
                AdapterUtils.dpToPixels(context, 250)
            )
            "SMART" -> if (AdapterUtils.isLargeScreen(context)) {
                FrameLayout.LayoutParams(
                    AdapterUtils.dpToPixels(context, 728),
                    AdapterUtils.dpToPixels(context, 90)
                )
            } else {
                FrameLayout.LayoutParams(
                    AdapterUtils.dpToPixels(context, 320),
                    AdapterUtils.dpToPixels(context, 50)
                )
            }
            else -> FrameLayout.LayoutParams(0, 0)
        }
        // Centers the banner inside whatever container mediation places it in.
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    override fun collectBiddingData(adData: AdData?, context: Context, biddingDataCallback: BiddingDataCallback) {
        // adData is nullable here, so slotId can be null; it is logged as an empty string and
        // passed on unchanged.
        val slotId = adData?.getString("slotID")
        IronLog.ADAPTER_API.verbose("slotId = ${slotId ?: ""}")
        getNetworkAdapter()?.collectBiddingData(context, slotId, biddingDataCallback)
            ?: let {
                val reason = "network adapter is null"
                IronLog.INTERNAL.error(reason)
                biddingDataCallback.onFailure(reason)
            }
    }

    override fun loadAd(
        adData: AdData,
        activity: Activity,
        bannerSize: ISBannerSize,
        listener: BannerAdListener
    ) {
        val slotId = adData.getString("slotID")
        IronLog.ADAPTER_API.verbose("slotId = $slotId")

        // The checks run in a fixed order (slot ID, network adapter, child user), and each one
        // reports onAdLoadFailed and returns before any Pangle request exists.
        if (slotId.isNullOrEmpty()) {
            val message = "Missing param - slotID"
            IronLog.INTERNAL.error(message)
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                message
            )
            return
        }

        val pangleAdapter = getNetworkAdapter() ?: let {
            val reason = "network adapter is null"
            IronLog.INTERNAL.error(reason)
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, reason)
            return
        }

        if (pangleAdapter.isCoppaChildUser()) {
            val reason = "Pangle_COPPA indicates the user is a child. Pangle SDK V71 or higher does not support child users."
            val message = "Child user - $reason"
            IronLog.INTERNAL.error(message)
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                20002,
                message
            )
            return
        }

        val appContext = activity.applicationContext
        val pangleBannerSize = getBannerSize(appContext, bannerSize)
        val layoutParams = getBannerLayoutParams(appContext, bannerSize)
        val bannerRequest = PAGBannerRequest(pangleBannerSize).apply {
            setAdString(adData.getServerData())
        }
        // The listener holds the adapter weakly, so a pending load does not keep the adapter
        // alive; if it has been collected, the loaded ad is still reported but not stored.
        val pangleBannerListener = PangleBannerListener(
            listener,
            WeakReference(this),
            layoutParams
        )
        // Returns at once; success or failure arrives later through pangleBannerListener.
        mainHandler.post { PAGBannerAd.loadAd(slotId, bannerRequest, pangleBannerListener) }
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        // Detaching the interaction listener before destroy stops show and click callbacks for
        // this ad, and posting to the same handler as loadAd keeps teardown after any load already
        // queued.
        mainHandler.post {
            bannerAd?.setAdInteractionListener(null)
            bannerAd?.destroy()
            bannerAd = null
        }
    }

    /**
     * Called from PangleBannerListener.onAdLoaded; it overwrites whatever reference was held
     * before.
     */
    internal fun setBannerAd(bannerAd: PAGBannerAd?) {
        this.bannerAd = bannerAd
    }
}
