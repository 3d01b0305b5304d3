/*
 * Maps a width and height from the mediation data to one of three AppNext BannerSize constants, or
 * null. The server pair is used only when both of its parts are present, otherwise the local pair.
 * The chosen pair must fit the screen, and then the largest supported size that fits inside it is
 * returned.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.appnext.banners.BannerSize
import com.yandex.mobile.ads.mediation.base.AppNextMediationDataParser

internal class AppNextAdSizeConfigurator(
    private val bannerSizeUtils: AppNextBannerSizeUtils = AppNextBannerSizeUtils()
) {

    fun calculateAdSize(mediationDataParser: AppNextMediationDataParser): BannerSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        // A half-present server pair, such as width 320 with a null height, is dropped whole in
        // favour of the local pair.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            configureAdSize(serverAdWidth, serverAdHeight)
        } else {
            configureAdSize(localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    private fun configureAdSize(adWidth: Int?, adHeight: Int?): BannerSize? {
        if (adWidth == null || adHeight == null) {
            return null
        }
        val requestedBannerSize = AppNextBannerSize(adWidth, adHeight)
        if (!bannerSizeUtils.isBannerFitInScreenBounds(requestedBannerSize)) {
            return null
        }
        // Keys are built from L() and M() so the utils can compare sizes by value, and the map
        // turns the chosen key back into its constant.
        val appNextSupportedAdSizes = listOf(
            BannerSize.BANNER,
            BannerSize.MEDIUM_RECTANGLE,
            BannerSize.LARGE_BANNER,
        ).associateBy { supportedBannerSize ->
            AppNextBannerSize(
                width = supportedBannerSize.L(),
                height = supportedBannerSize.M(),
            )
        }
        val suitableAdSize = bannerSizeUtils.findLargestSupportedSize(
            requested = requestedBannerSize,
            supported = appNextSupportedAdSizes.keys,
        )
        // Null when no supported size fits inside the request.
        return suitableAdSize?.let { bannerSize ->
            appNextSupportedAdSizes[bannerSize]
        }
    }
}
