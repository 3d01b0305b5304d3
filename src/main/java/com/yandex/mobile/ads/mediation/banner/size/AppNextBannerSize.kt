/*
 * Value type for a banner width and height, compared by both fields so it can serve as a map key
 * in the size configurator.
 */
package com.yandex.mobile.ads.mediation.banner.size

internal class AppNextBannerSize(
    val width: Int,
    val height: Int,
) {

    val area = width * height

    fun isFitIn(outerWidth: Int, outerHeight: Int): Boolean {
        return width <= outerWidth && height <= outerHeight
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is AppNextBannerSize -> {
                width == other.width && height == other.height
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Matches equals, so equal sizes get equal hashes; for example, 320x50 gives 9920 + 50 =
        // 9970.
        return width * 31 + height
    }

    override fun toString(): String {
        return "BannerSize(width = $width, height = $height)"
    }
}
