/*
 * Lets the user pinch-zoom, drag and double-tap-zoom the first child of this RelativeLayout by
 * setting the child's scale and translation. One touch listener passes each event to a
 * GestureDetector for double taps, a ScaleListener for two-finger pinches and a DragListener for
 * one-finger pans. These call zoomTo and moveChild, which keep the scale within 1..5. They also
 * keep the translation within limits derived from how far the scaled child overflows the
 * container. All geometry is recomputed on each read from the child's size, scale and translation,
 * so there is no cached state to update.
 */
package ru.valronor.common.coreui.view.zoomableviewcontaner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.pow
import kotlin.math.sqrt

class ZoomableViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    init{
        // A clickable view consumes the touch stream in its own onTouchEvent, so it keeps getting
        // the MOVE and UP events after a DOWN even though the touch listener below returns false.
        isClickable = true
    }

    /**
     * Every geometry property below assumes a first child exists, and reading any of them fails
     * when there is none.
     */
    private val child: View get() = getChildAt(0)
    private val childBounds get() = PointF(child.width * childScale, child.height * childScale)
    private val childCenter get() = childPosition+ (childBounds/2f)
    /**
     * Computed as if the scaled child were centred before translation. For example, a 1000-wide
     * container and a 400-wide child at scale 2 with translationX 50 give x = (1000-800)/2+50 =
     * 150.
     */
    private val childPosition get(): PointF = PointF(
        (width-childBounds.x)/2+child.translationX,
        (height-childBounds.y)/2+child.translationY
    )
    /**
     * Scale is read from scaleX and must equal scaleY, because the setter always writes both. The
     * setter then pulls the translation back inside the new limits, so zooming out cannot leave
     * the child pushed past an edge.
     */
    private var childScale get() = child.scaleX.also{
        if(it != child.scaleY) throw IllegalStateException()
    }
        set(value) {
            child.scaleX = value
            child.scaleY = value
            if(child.translationX > childTranslationLimX) child.translationX = childTranslationLimX
            else if(child.translationX < -childTranslationLimX) child.translationX = -childTranslationLimX
            if(child.translationY > childTranslationLimY) child.translationY = childTranslationLimY
            else if(child.translationY < -childTranslationLimY) child.translationY = -childTranslationLimY
        }
    /**
     * This is half the overflow of the scaled child beyond the container, or 0 when it fits. For
     * example, a 1500-wide scaled child in a 1000-wide container may shift by up to ±250.
     */
    private val childTranslationLimX get() = ((childBounds.x-width)/2).takeIf { it >= 0 } ?: 0F
    private val childTranslationLimY get() = ((childBounds.y-height)/2).takeIf { it >= 0 } ?: 0F

    var onScaleChangedListener: ((scale: Float) -> Unit)? = null

    private var zoomEnabled: Boolean = false

    private val minScale = 1f
    private val maxScale = 5f

    /**
     * The pinch ratio multiplies the current scale about the fingers' midpoint, then the
     * midpoint's movement pans the child.
     */
    private val scaleListener = ScaleListener().apply {
        onScale = { factor, centerPoint, delta ->
            zoomTo(factor * childScale, centerPoint)
            moveChild(delta.x, delta.y)
        }
    }
    private val dragListener = DragListener().apply {
        onDrag = { delta ->
            moveChild(delta.x, delta.y)
        }
    }

    /**
     * Adds the offset and clamps it to ±limit. An axis on which the scaled child is not larger
     * than the container is left unchanged.
     */
    fun moveChild(x: Float, y: Float){
        if(childBounds.x > width)
            child.translationX = (child.translationX + x)
                .let { when {
                    it > childTranslationLimX -> childTranslationLimX
                    it < -childTranslationLimX -> -childTranslationLimX
                    else -> it
                } }
        if(childBounds.y > height)
            child.translationY = (child.translationY + y)
                .let { when {
                    it > childTranslationLimY -> childTranslationLimY
                    it < -childTranslationLimY -> -childTranslationLimY
                    else -> it
                } }
    }

    /**
     * Uses ValueAnimator's default duration. Two calls made together run side by side, each frame
     * passing the interpolated value to onUpdate.
     */
    private fun animateFloat(from: Float, to: Float, onUpdate: (Float) -> Unit){
        val anim = ValueAnimator.ofFloat(from, to)
        anim.addUpdateListener {
            onUpdate(it.animatedValue as Float)
        }
        anim.start()
    }

    /**
     * The scale is clamped to minScale..maxScale. When animated, point is used only if useBorders
     * is false. When not animated, point is used only if useBorders is true.
     */
    fun zoomTo(scale: Float, point: PointF? = null, useBorders: Boolean = true, animated: Boolean = false){
        val currentScale = childScale
        val finalScale = when {
            scale < minScale -> minScale
            scale > maxScale -> maxScale
            else -> scale
        }

        // An unchanged scale returns here, so the listener is not notified.
        if(finalScale == currentScale) return

        if(animated) {
            if(point != null && !useBorders){
                val deltaScale = finalScale-currentScale
                animateFloat(
                    from = currentScale,
                    to = currentScale+deltaScale,
                    onUpdate = {
                        childScale = it
                    }
                )
                // the child is moved by the difference to the previous animation step
                var lastOffset = PointF()
                // Taken once from the geometry before the animation starts. For example, a child
                // centre at x 500, a tap at 300 and a zoom from 1 to 3 give a total shift of 600,
                // spread over the frames.
                val childDelta = (childCenter-point)*finalScale/currentScale
                animateFloat(
                    from = 0F,
                    to = 1F,
                    onUpdate = {
                        val offset = childDelta*it
                        moveChild(
                            x = offset.x-lastOffset.x,
                            y = offset.y-lastOffset.y
                        )
                        lastOffset = offset
                    }
                )
            }
            else
                animateFloat(
                    from = currentScale,
                    to = finalScale,
                    onUpdate = {
                        childScale = it
                    }
                )
        }
        else {
            // Shifts the child so the point keeps its place while the scale changes. For example,
            // with centre x 500, point 300 and a zoom from 1 to 2, the move is 200*(2/1-1) = 200.
            if (point != null && useBorders) {
                val deltaX = childCenter.x-point.x
                val deltaY = childCenter.y-point.y
                moveChild(
                    x = deltaX * (finalScale / childScale - 1),
                    y = deltaY * (finalScale / childScale - 1)
                )
            }
            childScale = finalScale
        }
        // Called right away with the target scale, even while an animation is still running.
        onScaleChangedListener?.invoke(finalScale)
    }

    /**
     * A tap counts only inside the scaled child's centred area, ignoring translation. When zoomed
     * in, it animates back to minScale; otherwise it animates to 3 around the tap.
     */
    override fun onDoubleTap(event: MotionEvent): Boolean {
        val point = event[0]
        val offsetX = (width-childBounds.x)/2
        val offsetY = (height-childBounds.y)/2
        // A non-positive offset means the child fills that axis, so any coordinate on it is
        // accepted.
        val coordsOkX = point.x.let { offsetX <= 0 || it in offsetX..width-offsetX }
        val coordsOkY = point.y.let { offsetY <= 0 || it in offsetY..height-offsetY }
        if(coordsOkX && coordsOkY){
            if(childScale > minScale)
                zoomTo(minScale, animated = true)
            else
                zoomTo(3.0F, point, useBorders = false, animated = true)
        }
        return false
    }

    /**
     * The remaining gesture callbacks do nothing and report the event as unhandled.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) = false
    override fun onDoubleTapEvent(e: MotionEvent) = false
    override fun onDown(e: MotionEvent) = false
    override fun onSingleTapConfirmed(e: MotionEvent) = false
    override fun onLongPress(e: MotionEvent) {}
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false
    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(e: MotionEvent) = false

    /**
     * Property initialisers and init blocks run in textual order, so the detector and both
     * listeners exist before the init block below installs the touch listener.
     */
    private val gestureDetector = GestureDetector(context, this).apply {
        setOnDoubleTapListener(this@ZoomableViewContainer)
    }

    init {
        // Every event reaches all three handlers. Returning false lets the view's own touch
        // handling still run.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            scaleListener.onTouchEvent(event)
            dragListener.onTouchEvent(event)
            false
        }
    }

    /**
     * Keeps the last distance and midpoint of the first two pointers. Each later event with two or
     * more pointers reports the distance ratio and the midpoint shift.
     */
    inner class ScaleListener {
        var onScale: ((Float, PointF, PointF) -> Unit)? = null
        private var lastDistance = 0f
        private var lastCenter = PointF()

        fun onTouchEvent(e: MotionEvent) {
            when (e.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    if (e.pointerCount >= 2) {
                        try {
                            val point1 = e[0]
                            val point2 = e[1]
                            val distance = distance(point1, point2)
                            val center = middle(point1, point2)
                            // A lastDistance of 0 means there is no baseline yet, so this event
                            // only records one. For example, distances of 200 and then 300 report
                            // a factor of 1.5.
                            if (lastDistance != 0f) {
                                onScale?.invoke(distance / lastDistance, center, center - lastCenter)
                            }
                            lastCenter = center
                            lastDistance = distance
                        } catch (ex: Exception) {
                            // Failures are logged and dropped, so one bad event cannot break touch
                            // handling.
                            Log.e("ZoomableImageView", ex.message, ex)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> lastDistance = 0f
            }
            // Resetting while one finger is down makes the next pinch start from a fresh baseline
            // instead of jumping.
            if (e.pointerCount == 1) {
                lastDistance = 0f
            }
        }
    }

    /**
     * Reports the movement of a single finger between consecutive events.
     */
    inner class DragListener {
        var onDrag: ((PointF) -> Unit)? = null
        private var lastPoint: PointF? = null

        fun onTouchEvent(e: MotionEvent) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    if (e.pointerCount == 1) {
                        val point = e[0]
                        lastPoint?.let { onDrag?.invoke(point - it) }
                        lastPoint = point
                    }
                }
                // POINTER_UP clears the last point, so lifting one finger of a pinch does not
                // cause a jump when dragging resumes.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> lastPoint = null
            }
        }
    }

    /**
     * Point arithmetic used throughout the class. e[i] reads pointer i's position.
     */
    companion object {
        fun distance(p1: PointF, p2: PointF): Float =
            sqrt(((p2.x - p1.x).pow(2) + (p2.y - p1.y).pow(2)))

        operator fun PointF.div(fac: Float) = PointF(x/fac, y/fac)
        operator fun MotionEvent.get(index: Int) = PointF(getX(index), getY(index))
        fun middle(p1: PointF, p2: PointF) = PointF((p1.x+p2.x)/2, (p1.y+p2.y)/2)
        operator fun PointF.minus(other: PointF) = PointF(x-other.x, y-other.y)
        operator fun PointF.plus(other: PointF) = PointF(x+other.x, y+other.y)
        operator fun PointF.times(fac: Float) = PointF(x*fac, y*fac)
    }

}
