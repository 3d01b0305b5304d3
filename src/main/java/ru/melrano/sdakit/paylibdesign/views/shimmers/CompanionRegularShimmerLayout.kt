/*
 * Wraps every child inflated into this frame in one full-size ShimmerLayout, so the shimmer covers
 * them all. The move runs once in onFinishInflate, after the XML children exist, and shimmerLayout
 * is only initialized from then on.
 */
package ru.melrano.sdakit.paylibdesign.views.shimmers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import shimmer.ShimmerLayout

internal class CompanionRegularShimmerLayout(private val layoutContext: Context, attrs: AttributeSet?) :
    FrameLayout(layoutContext, attrs, 0) {

    lateinit var shimmerLayout: ShimmerLayout

    override fun onFinishInflate() {
        super.onFinishInflate()

        shimmerLayout = ShimmerLayout(layoutContext).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        addView(shimmerLayout)

        // Move the inflated children into the shimmer layout
        while (getChildAt(0) != null && getChildAt(0) != shimmerLayout) {
            val view: View = getChildAt(0)
            // The shimmer was added last, so the loop keeps taking index 0 until the shimmer sits
            // there. Detaching first is required, because a view with a parent cannot be added
            // elsewhere.
            removeView(view)
            shimmerLayout.addView(view)
        }
    }
}
