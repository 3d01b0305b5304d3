/*
 * Restricts a BottomSheetBehavior so that a drag starts only from touches that land on the handle
 * and title views, or on any direct child when no handle exists. The nested-scroll and pre-fling
 * callbacks are overridden to do nothing, so scrolling content inside the sheet never moves it. A
 * touch-down sets the touchInside flag, which gates both intercepting and handling for the rest of
 * the gesture until a touch-up clears it.
 */
package ru.melrano.sdakit.paylibnative.ui.rootcontainer.bottomsheet

import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ru.melrano.sdakit.paylibnative.ui.R

import util.vsp

import views.childs

/**
 * A BottomSheetBehavior allows to move bottom sheet with handle only.
 */
internal class BottomSheetWithHandleBehavior<V : ViewGroup> : BottomSheetBehavior<V>() {

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, and read by both onInterceptTouchEvent and
     * onTouchEvent, so every later event of a gesture follows the decision made at its start.
     */
    private var touchInside = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false keeps the sheet out of nested scrolls started by its content.
        return false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {

    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {

    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val pointTouch = Point(event.rawX.vsp, event.rawY.vsp)
            val handle = child.findViewById<View>(R.id.sheet_handle)
            val title = child.findViewById<View>(R.id.sheet_title)
            // When there is no handle view, every view from childs counts as a drag area.
            val pointerRects = (handle?.let { listOf(handle, title) } ?: child.childs)
                .map {
                    val rect = Rect()
                    val coordinate = intArrayOf(0, 0)
                    // Screen coordinates are used so that the rects can be compared with the raw
                    // event position.
                    it.getLocationOnScreen(coordinate)
                    rect.left = coordinate[0]
                    rect.top = coordinate[1]
                    rect.right = rect.left + it.width
                    rect.bottom = rect.top + it.height
                    rect
                }
            // An empty rect list gives false, so the whole gesture is left to the children.
            touchInside = pointerRects.isNotEmpty() && pointerRects.any { rect ->
                rect.contains(pointTouch.x, pointTouch.y)
            }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            touchInside = false
        }
        // Because && short-circuits, super only sees events of a gesture that started inside a
        // drag area.
        return touchInside && super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return touchInside && super.onTouchEvent(parent, child, event)
    }

}
