/*
 * Gives pages a depth effect as they move: a page between -1 and 0 is drawn unchanged and slides
 * normally, while a page between 0 and 1 is pinned in place behind it, fading and shrinking toward
 * half size.
 */
package ru.valronor.common.coreui.view.image_slider

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

private const val minX = -1
private const val maxX = 0

class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        when {
            position < minX -> view.alpha = 0f
            position <= maxX -> {
                view.alpha = 1f
                view.translationX = 0f
                view.translationZ = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            position <= 1 -> {
                view.alpha = 1 - position
                view.translationX = pageWidth * -position
                view.translationZ = -1f
                // At position 0.5 this gives alpha 0.5, scale 0.75 and a shift of half a page
                // width to the left.
                val scaleFactor = (0.5f + (1 - abs(position)) * 0.5f)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }
            else -> view.alpha = 0f
        }
    }

}
