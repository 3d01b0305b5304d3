/*
 * Drives a snap scroll toward target.value in passes until no pass asks for another. Each pass
 * measures the gap between target and the animated offset. A gap below sign, or snapImmediately,
 * is scrolled at once. Otherwise one step of size sign is scrolled and the rest is animated with a
 * capped tween, with scroll deltas going to calculateSnapDistance. tryUpdateSnapTarget and
 * SnapStepCallback decide, through the shared state flag, whether to loop again.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign

internal suspend fun SnapScroller.animateOffset(
    scope: ScrollHandle,
    target: FloatHolder,
    offset: ObjectHolder,
    fling: ObjectHolder,
    sign: Float,
    frames: Float,
    spring: SnapSpring,
) {
    val state = FlagHolder(0)
    state.value = true
    while (state.value) {
        // Cleared at the start of each pass so only tryUpdateSnapTarget or the step callback can
        // start another pass.
        state.value = false
        val delta = target.value - ((offset.value as AnimatedValue).valueState.value as Number).toFloat()
        if ((fling.value as SnapBoundsRange).snapImmediately || delta.absoluteValue < sign) {
            calculateSnapDistance(scope, delta)
            state.value = SnapScroller.tryUpdateSnapTarget(
                this,
                fling,
                target,
                spring,
                offset,
                50L
            )
        } else {
            val nextOffset = delta.sign * sign
            calculateSnapDistance(scope, nextOffset)
            val current = offset.value as AnimatedValue
            offset.value = copyAnimatedValue(current, (current.valueState.value as Number).toFloat() + nextOffset, 0.0f, 30)
            // E.g. target 300, offset 0, sign 20, frames 2: the step moves the offset to 20, then
            // 280 / 2 = 140 goes to roundMillis, and any result above 100 is cut to 100.
            var milliseconds = roundMillis(
                abs(target.value - ((offset.value as AnimatedValue).valueState.value as Number).toFloat()) / frames
            )
            if (milliseconds > 100) {
                milliseconds = 100
            }
            val animated = offset.value as AnimatedValue
            val targetValue = target.value
            val stepCallback = SnapStepCallback(this, fling, target, spring, state, 4)
            val previous = FloatHolder()
            previous.value = (animated.valueState.value as Number).toFloat()
            animateStateTo(
                animated,
                targetValue,
                tweenSpec(milliseconds, 2, EasingCurves.snapEasing),
                true,
                AnimationFrameCallback(previous, this, scope, stepCallback, 5)
            )
            if (!state.value) {
                state.value = SnapScroller.tryUpdateSnapTarget(
                    this,
                    fling,
                    target,
                    spring,
                    offset,
                    50L - milliseconds
                )
            }
        }
    }
}
