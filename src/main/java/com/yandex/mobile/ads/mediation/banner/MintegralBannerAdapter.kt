/*
 * Loads Mintegral banner ads for the mediation layer and, separately, fetches bidder tokens for a
 * requested size. The public loadBanner parses the extras, resolves the banner size and starts
 * Mintegral SDK initialization. The actual view is created only later, inside the init listener's
 * success callback, which calls the private loadBanner. That method builds the MBBannerView, sizes
 * it, wires its listener and loads either normally or from a bid id. The stored init listener and
 * view are the only shared state, and onInvalidate tears both down.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import android.view.ViewTreeObserver

import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.banner.MediatedBannerSize
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.banner.size.MintegralAdSizeConfigurator
import com.yandex.mobile.ads.mediation.banner.size.MintegralBannerSize
import com.yandex.mobile.ads.mediation.banner.size.MintegralBannerSizeUtils
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer

/**
 * Both interfaces use the same adSizeConfigurator, so token requests and banner loads resolve
 * sizes by the same rules.
 */
class MintegralBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    private val errorFactory = MintegralAdapterErrorFactory()
    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val bidderTokenLoader = MintegralBidderTokenLoader()
    private val bannerSizeUtils = MintegralBannerSizeUtils()
    /**
     * Built on the same bannerSizeUtils that later converts the chosen size for the view.
     */
    private val adSizeConfigurator = MintegralAdSizeConfigurator(bannerSizeUtils)

    /**
     * Set only after SDK init succeeds and the view has started loading; stays null if init fails
     * or has not finished yet.
     */
    private var bannerView: MBBannerView? = null
    /**
     * Kept so onInvalidate can detach it from MintegralSdkInitializer.
     */
    private var initListenerInstance: MintegralSdkInitializer.MintegralInitializerListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val params = MintegralMediationDataParser(localExtras, serverExtras)
        // Computed before the try block, so only failures after this point are reported through
        // the catch below.
        val mintegralBannerSize = adSizeConfigurator.calculateAdSize(params)

        try {
            val identifiers = params.parseMintegralIdentifiers()
            val bidId = params.parseBidId()

            // Both the identifiers and the size must resolve; otherwise the SDK is never
            // initialized and an invalid-parameters error is reported instead.
            if (identifiers != null && mintegralBannerSize != null) {
                val initListener = createInitListener(
                    context,
                    mintegralBannerSize,
                    identifiers.placementId,
                    identifiers.adUnitId,
                    mediatedBannerAdapterListener,
                    bidId,
                )

                // No view is created here; loading continues in onInitializeSuccess of the
                // listener passed in.
                MintegralSdkInitializer.init(
                    context = context,
                    appId = identifiers.appId,
                    appKey = identifiers.appKey,
                    isUserConsent = params.parseUserConsent(),
                    listener = initListener,
                )

                initListenerInstance = initListener
            } else {
                mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (e: Throwable) {
            // Any throwable from parsing or init is reported as an init failure, using a fallback
            // text when the exception carries no message.
            val message = e.message ?: "Failed to load ad"
            mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createFailedToInitError(message))
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // A missing or non-numeric value becomes null (for example, "320" gives 320 and "abc"
        // gives null), and calculateAdSize decides whether a usable size remains.
        val width = extras["width"]?.toIntOrNull()
        val height = extras["height"]?.toIntOrNull()
        val bannerSize = adSizeConfigurator.calculateAdSize(width, height)

        if (bannerSize != null) {
            // The configured size is sent on, not the raw width and height from the extras.
            val mediatedBannerSize = MediatedBannerSize(bannerSize.width, bannerSize.height)
            bidderTokenLoader.loadBidderToken(context, listener, mediatedBannerSize)
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }

    /**
     * Removes the init listener first, then releases the view. Every step is null-guarded, so
     * calling this before any load, or twice, does nothing extra.
     */
    override fun onInvalidate() {
        initListenerInstance?.let {
            MintegralSdkInitializer.removeListener(it)
        }
        initListenerInstance = null
        bannerView?.release()
        bannerView = null
    }

    private fun loadBanner(
        context: Context,
        mintegralBannerSize: MintegralBannerSize,
        placementId: String,
        adUnitId: String,
        listener: MediatedBannerAdapterListener,
        bidId: String?,
    ) {
        val mintegralBannerView = MBBannerView(context)
        // dpWidth and dpHeight hold the dpToPx results and are used for both the SDK BannerSize
        // and the layout params below.
        val dpWidth = bannerSizeUtils.dpToPx(mintegralBannerSize.width)
        val dpHeight = bannerSizeUtils.dpToPx(mintegralBannerSize.height)
        mintegralBannerView.init(BannerSize(5, dpWidth, dpHeight), placementId, adUnitId)

        val bannerListener = MintegralBannerListener(mintegralBannerView, listener, errorFactory)
        mintegralBannerView.setBannerAdListener(bannerListener)

        // Applies the pixel size to the view once it has been laid out
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Unregisters itself first, so the size is applied only on the first layout pass,
                // even though assigning layoutParams triggers another layout.
                mintegralBannerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // If the view has no layout params yet, nothing is changed.
                mintegralBannerView.layoutParams?.let {
                    it.width = dpWidth
                    it.height = dpHeight
                    mintegralBannerView.layoutParams = it
                }
            }
        }
        mintegralBannerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // A null or empty bid id means a regular load; any other value loads the ad tied to that
        // bid.
        if (bidId.isNullOrEmpty()) {
            mintegralBannerView.load()
        } else {
            mintegralBannerView.loadFromBid(bidId)
        }

        // Stored only after loading has started, so onInvalidate can release it.
        bannerView = mintegralBannerView
    }

    private fun createInitListener(
        context: Context,
        mintegralBannerSize: MintegralBannerSize,
        placementId: String,
        adUnitId: String,
        listener: MediatedBannerAdapterListener,
        bidId: String?,
    ): MintegralSdkInitializer.MintegralInitializerListener {
        // Captures every load argument, because the view can only be built once init has
        // completed.
        return object : MintegralSdkInitializer.MintegralInitializerListener {
            override fun onInitializeSuccess() {
                loadBanner(context, mintegralBannerSize, placementId, adUnitId, listener, bidId)
            }

            override fun onInitializeFailure(errorMsg: String?) {
                listener.onAdFailedToLoad(errorFactory.createFailedToInitError())
            }
        }
    }
}
