/*
 * Holds the two size checks used by ChartboostAdSizeConfigurator: whether a request fits the
 * device screen in dp, and which supported size best fills the request.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.res.Resources
import kotlin.math.roundToInt

internal class ChartboostBannerSizeUtils {

    fun isBannerFitInScreenBounds(requested: ChartboostBannerSize): Boolean {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Pixels are divided by density and rounded, so 1080 px at density 2.75 gives 393 dp
        // before the comparison.
        val screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
        val screenHeightDp = (displayMetrics.heightPixels / displayMetrics.density).roundToInt()

        return requested.isFitIn(screenWidthDp, screenHeightDp)
    }

    // Picks the largest supported size that fits within the requested one.
    fun findLargestSupportedSize(
        requested: ChartboostBannerSize,
        supported: Collection<ChartboostBannerSize>,
    ): ChartboostBannerSize? {
        // Empty input or no fitting size gives null, and among equal areas maxByOrNull keeps the
        // first one.
        return supported
            .asSequence()
            .filter { it.isFitIn(requested.width, requested.height) }
            .maxByOrNull(ChartboostBannerSize::area)
    }
}
