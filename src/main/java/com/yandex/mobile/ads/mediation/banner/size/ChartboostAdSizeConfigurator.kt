/*
 * Maps a width and height from the mediation data to one of three Chartboost Banner.BannerSize
 * constants, or null. The server pair is used only when both of its parts are present, otherwise
 * the local pair. The chosen pair must fit the screen, and then the largest supported size that
 * fits inside it is returned.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.chartboost.sdk.ads.Banner
import com.yandex.mobile.ads.mediation.base.ChartboostMediationDataParser

internal class ChartboostAdSizeConfigurator(
    private val bannerSizeUtils: ChartboostBannerSizeUtils = ChartboostBannerSizeUtils()
) {

    fun calculateAdSize(mediationDataParser: ChartboostMediationDataParser): Banner.BannerSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        // A half-present server pair, such as a null width with a height of 50, is dropped whole
        // in favour of the local pair.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            configureAdSize(serverAdWidth, serverAdHeight)
        } else {
            configureAdSize(localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean {
        return serverAdWidth != null && serverAdHeight != null
    }

    private fun configureAdSize(adWidth: Int?, adHeight: Int?): Banner.BannerSize? {
        if (adWidth == null || adHeight == null) {
            return null
        }
        val requestedBannerSize = ChartboostBannerSize(adWidth, adHeight)
        if (!bannerSizeUtils.isBannerFitInScreenBounds(requestedBannerSize)) {
            return null
        }
        // Keys are built from each constant's width and height so the utils can compare sizes by
        // value, and the map turns the chosen key back into its constant.
        val chartboostSupportedAdSizes = listOf(
            Banner.BannerSize.LEADERBOARD,
            Banner.BannerSize.MEDIUM,
            Banner.BannerSize.STANDARD,
        ).associateBy { supportedBannerSize ->
            ChartboostBannerSize(
                width = supportedBannerSize.width,
                height = supportedBannerSize.height,
            )
        }
        val suitableAdSize = bannerSizeUtils.findLargestSupportedSize(
            requested = requestedBannerSize,
            supported = chartboostSupportedAdSizes.keys,
        )
        // Null when no supported size fits inside the request.
        return suitableAdSize?.let { bannerSize ->
            chartboostSupportedAdSizes[bannerSize]
        }
    }
}
