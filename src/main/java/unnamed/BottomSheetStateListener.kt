/*
 * Keeps a bottom sheet's height and state in step with a BottomSheetBehavior. The constructor
 * measures the sheet and its parent, or adds a layout listener when layout has not happened yet.
 * Until both heights are known and the sheet is shorter than its parent, ready stays false. While
 * it is false, handleState does nothing and onSlide only records the offset. Once ready, onSlide
 * stretches the sheet between its own height and the parent's, and handleState tracks drag and
 * settle reports in two flags, picks a pendingState and passes it to trySettle.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.WeakHashMap
import kotlin.math.roundToInt

class BottomSheetStateListener(
    val behavior: BottomSheetBehavior<*>,
    val sheet: View,
    val hideable: Boolean
) : SheetStateCallback {
    var slideOffset: Float = 0f
    /**
     * Both heights stay -1 until measured, and onSlide interpolates between them.
     */
    var parentHeight: Int
    var sheetHeight: Int
    /**
     * The state to steer the behavior to once a drag settles; null means nothing is pending.
     */
    var pendingState: Int? = null
    var ready: Boolean = false
    /**
     * Set at the end of handleState: true only when the last report was STATE_SETTLING coming
     * directly after STATE_DRAGGING.
     */
    var wasDragging: Boolean = false
    /**
     * True after an EXPANDED report and false after a HALF_EXPANDED one; while it is true, a
     * settle after a drag aims at HALF_EXPANDED.
     */
    var settling: Boolean = false
    /**
     * Set at the end of handleState: true only when the last report was STATE_DRAGGING.
     */
    var wasSettling: Boolean = false

    init {
        parentHeight = -1
        sheetHeight = -1
        val viewCache: WeakHashMap<*, *> = ViewCompatCache.map
        // Before we compute our initial state, we have to check if the layout has been performed first.
        if (sheet.isLaidOut && !sheet.isLayoutRequested) {
            sheetHeight = sheet.height
            val parent = sheet.parent
            // The parent must be a View, otherwise the cast throws.
            parentHeight = (parent as View).height
            // Only a non-negative sheet height strictly below the parent's counts. For example, a
            // sheet of 600 in a parent of 1000 is ready and gives a ratio of 0.6 below.
            ready = sheetHeight >= 0 && sheetHeight < parentHeight
            if (ready) {
                // Pass the sheet's share of the parent height.
                behavior.K(sheetHeight.toFloat() / parentHeight.toFloat())
            }
            behavior.J(!ready)
        } else {
            // The bottom sheet hasn't been laid out yet, so we listen for layout changes.
            sheet.addOnLayoutChangeListener(LayoutChangeListener(this, 2))
        }
    }

    override fun handleState(newState: Int): Boolean {
        // Before layout makes the sheet ready, every report is ignored and false is returned.
        if (!ready) {
            return false
        }
        // If we are hideable, a collapsed sheet is moved to half-expanded.
        if (hideable) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    behavior.N(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    behavior.L(true)
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    behavior.L(false)
                }
            }
        }
        var notifyModalPresentation = false
        // If we need to settle our state, apply the pending state.
        if (BottomSheetBehavior.STATE_DRAGGING != newState) {
            // Two kinds of report first try to push the pending state: one that ends a
            // drag-then-settle sequence, and any non-settling report straight after a drag.
            if ((wasDragging || wasSettling && BottomSheetBehavior.STATE_SETTLING != newState) &&
                trySettle(newState)
            ) {
                notifyModalPresentation = true
            } else if (BottomSheetBehavior.STATE_SETTLING == newState && wasSettling) {
                // The slide offset at the moment settling starts picks the target: an offset of 0,
                // or settling being true, gives HALF_EXPANDED; an offset above 0 gives EXPANDED;
                // below 0 gives HIDDEN.
                pendingState =
                    if (slideOffset == 0f || settling) {
                        BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        if (slideOffset > 0) BottomSheetBehavior.STATE_EXPANDED
                        else if (slideOffset < 0) BottomSheetBehavior.STATE_HIDDEN
                        else null
                    }
                notifyModalPresentation = trySettle(newState)
            } else if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                settling = true
                pendingState = BottomSheetBehavior.STATE_HALF_EXPANDED
            } else if (BottomSheetBehavior.STATE_HALF_EXPANDED == newState) {
                settling = false
                pendingState = null
            }
        }
        // These flags are updated after the branches, so the checks above see the previous report.
        wasDragging =
            BottomSheetBehavior.STATE_SETTLING == newState && wasSettling
        wasSettling =
            BottomSheetBehavior.STATE_DRAGGING == newState
        return notifyModalPresentation
    }

    override fun onSlide(slideOffset: Float) {
        if (ready) {
            val params = sheet.layoutParams as ViewGroup.LayoutParams
            // Negative offsets, which occur while sliding toward hidden, leave the sheet at its
            // own height.
            val clampedOffset = Math.max(slideOffset, 0f)
            // The difference between the parent height and the sheet height.
            val heightDiff = parentHeight - sheetHeight
            // For example, with a sheet of 600, a parent of 1000 and an offset of 0.5, the height
            // is 600 + 0.5 * 400 = 800 pixels.
            params.height = (sheetHeight + clampedOffset * heightDiff).roundToInt()
            sheet.layoutParams = params
        }
        // Stored even when the sheet is not ready, so handleState can choose a settle target from
        // the latest direction.
        this.slideOffset = slideOffset
    }

    /**
     * Returns true only when a pending state that differs from the reported one was sent to the
     * behavior and behavior.P then differs from newState.
     */
    fun trySettle(newState: Int): Boolean {
        var pendingState = pendingState
        // When the target has already been reached, only this local copy is cleared; the field
        // keeps its value.
        if (pendingState != null && pendingState == newState) pendingState = null
        if (pendingState != null) {
            behavior.N(pendingState)
            if (newState != behavior.P) {
                // The behavior is not in the reported state.
                return true
            }
        }
        return false
    }
}
