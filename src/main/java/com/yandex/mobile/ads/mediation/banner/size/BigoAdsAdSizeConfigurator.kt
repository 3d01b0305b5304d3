/*
 * Maps a width and height from the mediation data to one of four Bigo AdSize constants, or null.
 * The server pair is used only when both of its parts are present, otherwise the local pair. The
 * chosen pair must fit the screen, and then the largest supported size that fits inside it is
 * returned.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.yandex.mobile.ads.mediation.base.BigoAdsMediationDataParser
import sg.bigo.ads.api.AdSize

internal class BigoAdsAdSizeConfigurator(
    private val bannerSizeUtils: BigoAdsBannerSizeUtils = BigoAdsBannerSizeUtils()
) {

    fun calculateAdSize(dataParser: BigoAdsMediationDataParser): AdSize? {
        val serverAdWidth = dataParser.parseServerAdWidth()
        val serverAdHeight = dataParser.parseServerAdHeight()
        val localAdWidth = dataParser.parseLocalAdWidth()
        val localAdHeight = dataParser.parseLocalAdHeight()

        // Both server values must be non-null; otherwise the local pair is used, and that pair
        // also yields null if either part is missing.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            calculateAdSize(adWidth = serverAdWidth, adHeight = serverAdHeight)
        } else {
            calculateAdSize(adWidth = localAdWidth, adHeight = localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    /**
     * Public overload that skips parsing, so callers may pass a raw width and height directly.
     */
    fun calculateAdSize(adWidth: Int?, adHeight: Int?): AdSize? {
        if (adWidth == null || adHeight == null) {
            return null
        }
        val requestedBannerSize = BigoAdsBannerSize(adWidth, adHeight)
        if (!bannerSizeUtils.isBannerFitInScreenBounds(requestedBannerSize)) {
            return null
        }

        val bigoAdsSupportedAdSizes = listOf(
            AdSize.BANNER,
            AdSize.LARGE_BANNER,
            AdSize.MEDIUM_RECTANGLE,
            AdSize.LARGE_RECTANGLE,
        ).associateBy { supportedBannerSize ->
            BigoAdsBannerSize(
                width = supportedBannerSize.width,
                height = supportedBannerSize.height,
            )
        }
        // If the keys were 320x50 and 300x250, a 400x300 request would keep both, and 300x250
        // would win by area, 75000 against 16000.
        val suitableAdSize = bannerSizeUtils.findLargestSupportedSize(
            requested = requestedBannerSize,
            supported = bigoAdsSupportedAdSizes.keys,
        )
        return suitableAdSize?.let { bannerSize ->
            bigoAdsSupportedAdSizes[bannerSize]
        }
    }
}
