// Stand-in for the skeleton loader Koleton (JitPack only, served by no Maven registry): a small
// working one. A skeleton draws a solid rounded shape over its view; it goes when hideSkeleton is
// called or when the view's content changes (new text, new image).
package koleton

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import koleton.skeleton.ViewSkeleton

object Koleton {
    private val loader = SkeletonLoader()

    fun skeletonLoader(context: Context): SkeletonLoader = loader
}

class SkeletonLoader internal constructor() {
    private val shown = WeakHashMap<View, Shown>()

    /** Covers the skeleton's target, replacing a skeleton it already has. */
    fun load(skeleton: ViewSkeleton) {
        val view = skeleton.target ?: return
        hide(view)
        val textView = view as? TextView
        val blank = if (textView != null && skeleton.lineLength > 0 && textView.text.isEmpty()) {
            " ".repeat(skeleton.lineLength).also { textView.text = it }
        } else null
        val shape = GradientDrawable().apply {
            setColor(skeleton.color)
            cornerRadius = skeleton.cornerRadius
            setBounds(0, 0, view.width, view.height)
        }
        val content = contentOf(view)
        val onLayout = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            shape.setBounds(0, 0, v.width, v.height)
        }
        val weakView = WeakReference(view) // the map holds its keys weakly: no value may hold one strongly
        val onPreDraw = ViewTreeObserver.OnPreDrawListener {
            weakView.get()?.let { if (contentOf(it) != content) hide(it) }
            true
        }
        view.overlay.add(shape)
        view.addOnLayoutChangeListener(onLayout)
        view.viewTreeObserver.addOnPreDrawListener(onPreDraw)
        shown[view] = Shown(shape, blank, onLayout, onPreDraw)
    }

    /** Removes the view's skeleton, and the blank text it was given if the text is still that. */
    internal fun hide(view: View) {
        val skeleton = shown.remove(view) ?: return
        view.overlay.remove(skeleton.shape)
        view.removeOnLayoutChangeListener(skeleton.onLayout)
        view.viewTreeObserver.removeOnPreDrawListener(skeleton.onPreDraw)
        if (skeleton.blank != null && view is TextView && view.text.toString() == skeleton.blank) view.text = ""
    }

    private fun contentOf(view: View): Any? = when (view) {
        is TextView -> view.text.toString()
        is ImageView -> view.drawable
        else -> null
    }

    private class Shown(
        val shape: GradientDrawable,
        val blank: String?,
        val onLayout: View.OnLayoutChangeListener,
        val onPreDraw: ViewTreeObserver.OnPreDrawListener,
    )
}
