/*
 * Adapts Bigo Ads banners to the mediation host and also loads bidder tokens. loadBanner parses
 * the extras, applies privacy settings, wraps the host listener in a BigoAdsBannerListener and
 * checks the app id, slot id and size. It then builds a request and a loader whose results come
 * back to this class through AdLoadListener. The loader starts at once if the SDK is initialised,
 * and otherwise from the initialisation callback. Loaded ads and errors are both forwarded through
 * bigoListener, which onInvalidate clears after it destroys the stored BannerAd.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import android.view.View
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter
import com.quarilin.ads.mediation.banner.MediatedBannerSize
import com.quarilin.ads.mediation.base.MediatedAdapterInfo
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.banner.size.BigoAdsAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.BigoAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.BigoAdsBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.BigoAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.BigoAdsInitializer
import com.yandex.mobile.ads.mediation.base.BigoAdsMediationDataParser
import com.yandex.mobile.ads.mediation.base.BigoAdsPrivacyConfigurator
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd

public class BigoAdsBannerAdapter(
    private val adapterInfoProvider: BigoAdsAdapterInfoProvider = BigoAdsAdapterInfoProvider(),
    private val adSizeConfigurator: BigoAdsAdSizeConfigurator = BigoAdsAdSizeConfigurator(),
    private val requestFactory: BigoAdsBannerRequestFactory = BigoAdsBannerRequestFactory(),
    private val loaderFactory: BigoAdsBannerLoaderFactory = BigoAdsBannerLoaderFactory(),
    private val errorFactory: BigoAdsErrorFactory = BigoAdsErrorFactory(),
    private val initializer: BigoAdsInitializer = BigoAdsInitializer(),
    private val dataParserFactory: BigoAdsMediationDataParser.Factory = BigoAdsMediationDataParser.Factory(),
    private val bidderTokenLoader: BigoAdsBidderTokenLoader =
        BigoAdsBidderTokenLoader(initializer, dataParserFactory),
    private val privacyConfigurator: BigoAdsPrivacyConfigurator = BigoAdsPrivacyConfigurator()
) : MediatedBannerAdapter(), AdLoadListener<BannerAd>,
    MediatedBidderTokenLoader {

    /**
     * Replaced on every loadBanner call, even when validation later fails. SDK callbacks reach the
     * host only through this field, so they are dropped once onInvalidate sets it to null.
     */
    private var bigoListener: BigoAdsBannerListener? = null
    /**
     * Set only when the SDK delivers a loaded ad, and destroyed in onInvalidate.
     */
    private var bannerAd: BannerAd? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ): Unit = try {
        val dataParser = dataParserFactory.create(localExtras, serverExtras)

        // Privacy is configured before any SDK initialisation or request, so both run with those
        // settings.
        privacyConfigurator.configure(context, dataParser)

        val identifiers = dataParser.parseBigoAdsIdentifiers()
        val bidId = dataParser.parseBidId()
        val appId = identifiers?.appId
        val slotId = identifiers?.slotId
        val adSize = adSizeConfigurator.calculateAdSize(dataParser)
        bigoListener = BigoAdsBannerListener(mediatedBannerAdapterListener, errorFactory)

        // isNullOrEmpty rejects both null and "". Past this check, Kotlin smart-casts appId and
        // slotId to String for the private loadBanner.
        if (appId.isNullOrEmpty() || slotId.isNullOrEmpty() || adSize == null) {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                errorFactory.createBannerInvalidParametersError(identifiers, adSize)
            )
        } else {
            loadBanner(context, appId, slotId, adSize, bidId)
        }
    } catch (throwable: Throwable) {
        mediatedBannerAdapterListener.onAdFailedToLoad(
            errorFactory.createInternalError(throwable.message)
        )
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Values arrive as strings. A missing or non-numeric value gives null, so "320" becomes
        // 320 and "abc" becomes null. calculateAdSize decides from these whether a size exists,
        // and a null result is reported as a failure.
        val width = extras["width"]?.toIntOrNull()
        val height = extras["height"]?.toIntOrNull()
        val adSize = adSizeConfigurator.calculateAdSize(width, height)

        if (adSize != null) {
            // The Bigo AdSize is converted to the host's MediatedBannerSize through its width and
            // height before the token is requested.
            val adSizeWrapper = MediatedBannerSize(adSize.width, adSize.height)
            bidderTokenLoader.loadBidderToken(context, extras, listener, adSizeWrapper)
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }

    override fun getShouldTrackImpressionAutomatically(): Boolean {
        return false
    }

    /**
     * This is the AdLoadListener failure callback. After onInvalidate the error is dropped because
     * bigoListener is null.
     */
    override fun onError(error: AdError) {
        bigoListener?.onAdError(error)
    }

    override fun onInvalidate() {
        bannerAd?.destroy()
        bannerAd = null
        bigoListener = null
    }

    /**
     * The ad is stored first, so onInvalidate can still destroy it if the wiring below throws.
     */
    override fun onAdLoaded(ad: BannerAd) {
        try {
            bannerAd = ad
            ad.setAdInteractionListener(bigoListener)
            // Forwards to the private overload with the ad's view. A null view is reported as an
            // error rather than as a loaded banner.
            onAdLoaded(ad.adView())
        } catch (exception: Exception) {
            // A failure while wiring the ad is reported through bigoListener, so no exception
            // propagates back into the SDK callback.
            bigoListener?.onAdError(errorFactory.createInternalError(exception.message))
        }
    }

    private fun onAdLoaded(bannerView: View?) {
        if (bannerView == null) {
            bigoListener?.onAdError(errorFactory.createBannerNullError())
        } else {
            bigoListener?.onAdLoaded(bannerView)
        }
    }

    private fun loadBanner(
        context: Context,
        appId: String,
        slotId: String,
        adSize: AdSize,
        bidId: String?
    ) {
        // Passing this makes the adapter the load listener, so results arrive at onAdLoaded and
        // onError.
        val loader = loaderFactory.create(this)
        val bannerAdRequest = requestFactory.create(slotId, adSize, bidId)

        // Each call builds a fresh loader and request, so every load uses the current slot, size
        // and bid id.
        if (initializer.isInitialized()) {
            loader.loadAd(bannerAdRequest)
        } else {
            // The request is sent once the SDK has finished initializing
            initializer.initialize(context, appId) {
                loader.loadAd(bannerAdRequest)
            }
        }
    }
}
