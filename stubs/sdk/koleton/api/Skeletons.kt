// Stand-in for the skeleton loader Koleton (JitPack only, served by no Maven registry): the view
// extensions that show and hide a skeleton.
package koleton.api

import android.view.View
import android.widget.TextView
import koleton.Koleton
import koleton.skeleton.TextViewSkeleton
import koleton.skeleton.ViewSkeleton

fun View.loadSkeleton(builder: ViewSkeleton.Builder.() -> Unit = {}) {
    Koleton.skeletonLoader(context).load(ViewSkeleton.Builder(context).target(this).apply(builder).build())
}

/** An empty text view is given [length] blank characters under its skeleton. */
fun TextView.loadSkeleton(length: Int, builder: TextViewSkeleton.Builder.() -> Unit = {}) {
    val skeleton = TextViewSkeleton.Builder(context, length)
    skeleton.target(this)
    Koleton.skeletonLoader(context).load(skeleton.apply(builder).build())
}

fun View.hideSkeleton() {
    Koleton.skeletonLoader(context).hide(this)
}
