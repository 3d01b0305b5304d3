/*
 * Holds three suspending helpers. resolveRefs assigns a new id, runs a ScopedBlock in an open
 * scope and can publish the name. computeBounds finds a content rectangle in a bitmap by searching
 * rows and then columns in parallel. launchView looks up a view for the options and shows it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun resolveRefs(scope: ClosableScope, holder: RefHolder, dataHolder: DataStoreHolder, name: Any?, shared: Boolean) {
    val aState = dataHolder.idSource()
    // The counter advances before the closed check, so a call on a closed scope still uses up an
    // id before it throws IllegalStateException.
    holder.id = aState.sequence.counter.incrementAndGet()
    if (scope.closed.get()) {
        error("This scope has already been closed.")
    }
    ContextRunner.runIn(scope.context, ScopedBlock(scope, name, null, 2))
    if (shared) {
        // A null name hashes to 0.
        val nameKey = HostName(name, name?.hashCode() ?: 0, holder.id)
        dataHolder.updates.publish(nameKey)
    }
}

suspend fun computeBounds(scope: CoroutineScope, owner: BitmapOwner, bitmap: Bitmap, padding: Rect): Rect? {
    val context = owner.context as CoroutineContext
    val bitmapPixels = (owner.scanner as EdgeScanner).scan(bitmap, padding)
    val hasAlpha = bitmap.hasAlpha()

    // Search the top and bottom edges first.
    val rowEdges = arrayOf(Edge.Top, Edge.Bottom)
    val rowJobs = ArrayList<Deferred<*>>(2)
    for (edge in rowEdges) {
        // Top and bottom are searched concurrently on the owner's context, and both results are
        // needed before the columns can be searched.
        rowJobs.add(scope.async(context, block = RowEdgeSearch(owner, edge, padding, bitmapPixels, hasAlpha, null)))
    }
    val verticalEdges = rowJobs.awaitAll().toMutableList()
    if (verticalEdges.size != 2) return null

    // Then search the left and right edges using the found rows.
    val columnEdges = arrayOf(Edge.Left, Edge.Right)
    val columnJobs = ArrayList<Deferred<*>>(2)
    for (edge in columnEdges) {
        // The column searches receive the rows found above, so they run only after both row jobs
        // finish.
        columnJobs.add(scope.async(context, block = ColumnEdgeSearch(owner, edge, padding, bitmapPixels, hasAlpha, verticalEdges, null)))
    }
    val horizontalEdges = columnJobs.awaitAll().toMutableList()
    if (horizontalEdges.size == 2) {
        val scaledPadding = (owner.splitter as Splitter).metrics.minEdge(padding.width(), padding.height(), 35)
        // Right and bottom are the found edges plus one, which makes them exclusive bounds. For
        // example, left 10, right 49, top 5 and bottom 44 give Rect(10, 5, 50, 45), which is 40 by
        // 40.
        val rect = Rect(
            (horizontalEdges[0] as Number).toInt(),
            (verticalEdges[0] as Number).toInt(),
            (horizontalEdges[1] as Number).toInt() + 1,
            (verticalEdges[1] as Number).toInt() + 1
        )
        // A rectangle narrower or shorter than the minimum derived from the padding is rejected
        // with null.
        if (rect.width() >= scaledPadding && rect.height() >= scaledPadding) return rect
    }
    return null
}

suspend fun launchView(state: ComponentState, options: ViewOptions, placement: PlacementSpec, immediate: Boolean, runnable: Runnable?,
                       otherRunnable: Runnable?
) {
    // If no view is found, nothing is shown.
    val view = ComponentState.findView(state, options) as View? ?: return
    val active = options.active
    state.showView(view, placement, immediate, active, runnable, otherRunnable)
}
