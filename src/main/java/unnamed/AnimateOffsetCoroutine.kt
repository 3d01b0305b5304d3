package unnamed

/**
 * Runs the fling of [decayer] with the velocity along its orientation and keeps
 * the velocity that is left afterwards in [offsetBox].
 */
private suspend fun FlingScrollScope.animateOffset(
    decayer: FlingDecayer,
    offsetBox: OffsetHolder,
    targetOffset: Velocity,
) {
    val flingScope = FlingScope(1, decayer, this)
    val animatable = decayer.flingBehavior
    // Read before the fling so that the axis not being animated keeps its value.
    val currentOffset = offsetBox.value

    // Only the component along the decayer's orientation is flung, with the sign adjusted to match
    // the fling direction.
    val animationResult = animatable.performFling(
        flingScope,
        decayer.reverseIfNeeded(if (decayer.orientation == Orientation.Horizontal) targetOffset.x else targetOffset.y),
    )
    // Reversed back so the stored value uses the same sign as the input velocity.
    val animatedPixelValue = decayer.reverseIfNeeded(animationResult)

    offsetBox.value = if (decayer.orientation == Orientation.Horizontal) {
        currentOffset.copy(x = animatedPixelValue)
    } else {
        currentOffset.copy(y = animatedPixelValue)
    }
}
