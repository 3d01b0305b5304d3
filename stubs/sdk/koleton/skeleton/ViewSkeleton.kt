// Stand-in for the skeleton loader Koleton (JitPack only, served by no Maven registry): what a
// skeleton looks like and which view it covers.
package koleton.skeleton

import android.content.Context
import android.graphics.Color
import android.view.View

/** A solid shape of [color], rounded by [cornerRadius] px, drawn over [target]. */
open class ViewSkeleton internal constructor(
    internal val target: View?,
    internal val color: Int,
    internal val cornerRadius: Float,
    internal val lineLength: Int,
) {
    open class Builder(context: Context) {
        private var target: View? = null
        private var color = Color.LTGRAY
        private var cornerRadius = 4 * context.resources.displayMetrics.density
        internal var lineLength = 0

        fun target(view: View) = apply { target = view }

        fun colorInt(color: Int) = apply { this.color = color }

        fun cornerRadius(radius: Float) = apply { cornerRadius = radius }

        fun build() = ViewSkeleton(target, color, cornerRadius, lineLength)
    }
}

/** Skeletons of text views: an empty one is given [lineLength] blank characters, so it takes room. */
object TextViewSkeleton {
    class Builder(context: Context, lineLength: Int) : ViewSkeleton.Builder(context) {
        init {
            this.lineLength = lineLength
        }
    }
}
