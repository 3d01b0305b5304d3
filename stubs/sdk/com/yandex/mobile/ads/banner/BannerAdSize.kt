// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, served by no registry): banner
// sizes, in dp. Ads are not rebuilt, so a size only records what was asked for.
package com.yandex.mobile.ads.banner

import android.content.Context

open class BannerAdSize internal constructor(val width: Int, val height: Int) {
    companion object {
        /** A banner [width] wide and at most [maxHeight] tall, shown within the content. */
        @JvmStatic
        fun inline(context: Context, width: Int, maxHeight: Int) = BannerAdSize(width, maxHeight)

        /** Same as [inline]. */
        @JvmStatic
        fun inlineSize(context: Context, width: Int, maxHeight: Int) = BannerAdSize(width, maxHeight)

        /** A banner [width] wide that sticks to the screen's edge, 50 dp tall. */
        @JvmStatic
        fun sticky(context: Context, width: Int) = BannerAdSize(width, 50)
    }
}

/** The fixed banner sizes of the older API. */
class AdSize private constructor(width: Int, height: Int) : BannerAdSize(width, height) {
    companion object {
        @JvmField
        val BANNER_320x100 = AdSize(320, 100)

        @JvmField
        val BANNER_300x250 = AdSize(300, 250)
    }
}
