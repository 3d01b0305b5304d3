package ru.valronor.common.coreui.view.image_carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Holds the images at the top of a collapsing app bar and follows how far the bar is collapsed:
 * [offset] is the bar's vertical offset in px (0 expanded, negative as it collapses), [progress]
 * how much of it is expanded (1 expanded, 0 collapsed).
 */
class CollapsingImagesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    var offset = 0
        private set

    var progress = 1f
        private set

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        appBar()?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        appBar()?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        offset = verticalOffset
        progress = if (appBarLayout.totalScrollRange > 0) 1f + verticalOffset.toFloat() / appBarLayout.totalScrollRange else 1f
    }

    private fun appBar(): AppBarLayout? {
        var parent = parent
        while (parent != null && parent !is AppBarLayout) parent = parent.parent
        return parent as? AppBarLayout
    }
}
