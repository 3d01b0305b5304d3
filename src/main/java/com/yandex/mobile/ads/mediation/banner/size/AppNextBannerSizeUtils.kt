/*
 * Holds the two size checks used by AppNextAdSizeConfigurator: whether a request fits the device
 * screen in dp, and which supported size best fills the request.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.res.Resources
import kotlin.math.roundToInt

internal class AppNextBannerSizeUtils {

    fun isBannerFitInScreenBounds(requested: AppNextBannerSize): Boolean {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Pixels are divided by density and rounded, so 1080 px at density 2.75 gives 393 dp
        // before the comparison.
        val screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
        val screenHeightDp = (displayMetrics.heightPixels / displayMetrics.density).roundToInt()

        return requested.isFitIn(
            outerWidth = screenWidthDp,
            outerHeight = screenHeightDp,
        )
    }

    // Picks the largest supported size that fits within the requested one.
    fun findLargestSupportedSize(
        requested: AppNextBannerSize,
        supported: Collection<AppNextBannerSize>,
    ): AppNextBannerSize? {
        // Empty input or no fitting size gives null, and among equal areas the first one is kept.
        return supported
            .asSequence()
            .filter {
                it.isFitIn(
                    outerWidth = requested.width,
                    outerHeight = requested.height,
                )
            }
            .maxByOrNull { it.area }
    }
}
