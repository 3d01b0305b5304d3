/*
 * Holds the two size checks used by BigoAdsAdSizeConfigurator: whether a request fits the device
 * screen in dp, and which supported size best fills the request.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.res.Resources
import kotlin.math.roundToInt

internal class BigoAdsBannerSizeUtils {

    fun isBannerFitInScreenBounds(requested: BigoAdsBannerSize): Boolean {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Pixels are divided by density and rounded, so 1440 px at density 3.5 gives about 411 dp
        // before the comparison.
        val screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
        val screenHeightDp = (displayMetrics.heightPixels / displayMetrics.density).roundToInt()

        return requested.isFitIn(screenWidthDp, screenHeightDp)
    }

    // Picks the largest supported size that fits within the requested one.
    fun findLargestSupportedSize(
        requested: BigoAdsBannerSize,
        supported: Collection<BigoAdsBannerSize>,
    ): BigoAdsBannerSize? {
        // Empty input or no fitting size gives null, and among equal areas the first one is kept.
        return supported
            .asSequence()
            .filter { it.isFitIn(requested.width, requested.height) }
            .maxByOrNull(BigoAdsBannerSize::area)
    }
}
