/*
 * Settles a drag state on targetValue's anchor position after a fling. It returns early if that
 * position is NaN or is already reached. A decay animation runs only when the velocity points
 * toward the target and the projected decay rest reaches or passes it. Every other case uses
 * AnchorAnimations.animateTo and resets deferredValue to 0.
 */
package unnamed

internal suspend fun animateValueCoroutine(
    state: AnchorDragState,
    velocity: Float,
    animationSpec: hr,
    deferredValue: DeferredValue,
    pixelsPerMillisecond: DecaySpec,
    animationState: AnchorDragScope,
    vectorConverter: AnchorSet,
    targetValue: Any?
) {
    val finalValueFloat = vectorConverter.positionOf(targetValue)
    if (finalValueFloat.isNaN()) return

    val currentTime = DeferredValue()
    // A NaN offset is treated as starting from 0.
    currentTime.value = if (state.offset.current().isNaN()) 0f else state.offset.current()

    if (currentTime.value == finalValueFloat) return

    if ((finalValueFloat - currentTime.value) * velocity < 0f || velocity == 0f) {
        AnchorAnimations.animateTo(state, velocity, animationState, vectorConverter, targetValue, animationSpec)
        deferredValue.value = 0f
        return
    }

    var position = DecayMath.targetValue(pixelsPerMillisecond, currentTime.value, velocity)

    val isPlayingForward = velocity > 0f
    // Example: offset 0, target 100, velocity 5 and projected rest 120 give 120 >= 100, so the
    // decay path runs.
    if (if (isPlayingForward) position >= finalValueFloat else position <= finalValueFloat) {
        val fromTime = AnimationStates.create(28, currentTime.value, velocity)
        val visitor = AnimationFrameLambda(finalValueFloat, currentTime, animationState, deferredValue, 2)
        DecayAnimations.animate(fromTime, pixelsPerMillisecond, false, visitor)
    } else {
        AnchorAnimations.animateTo(state, velocity, animationState, vectorConverter, targetValue, animationSpec)
        deferredValue.value = 0f
    }
}
