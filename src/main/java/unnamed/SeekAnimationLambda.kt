/*
 * Animates a seek bar to a target index: it records the target, snaps close to a far target
 * outside the visible range, then animates the remaining distance plus offset, starting from zero.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

suspend inline fun SeekAnimationLambda(
    scope: FlowScope,
    params: SeekBarHost,
    target: Int,
    offset: Float,
    positionSpeed: AnimationSpec,
) {
    val session = SeekSession(scope, params, 1)
    val index = params.resolveIndex(target)
    params.scrollTarget.update(index)
    val isWindowShift = target > params.currentIndex
    val windowSize = session.lastVisibleIndex() - params.currentIndex + 1

    if ((isWindowShift && target > session.lastVisibleIndex()) || (!isWindowShift && target < params.currentIndex)) {
        if (abs(target - params.currentIndex) >= 3) {
            // a far target outside the visible range: jump next to it first, then animate the rest
            val anticipatedIndex = if (isWindowShift) {
                // With currentIndex 10, last visible index 14 and target 30, windowSize is 5 and
                // the snap goes to max(25, 10) = 25; for target 2 it goes to min(7, 10) = 7.
                max(target - windowSize, params.currentIndex)
            } else {
                min(target + windowSize, params.currentIndex)
            }
            session.snapTo(anticipatedIndex)
        }
    }
    val transformedPosition = session.distanceTo(target)
    val finalPositionWithOffset = transformedPosition + offset
    val previous = FloatHolder()
    val onFrame = DispatchFunction2(1, previous, session)
    animate(0f, finalPositionWithOffset, positionSpeed, onFrame)
}
