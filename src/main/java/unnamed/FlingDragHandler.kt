/*
 * Adjusts a bottom sheet fling's velocity, hands the fling to the FlingAnimator and fires the hide
 * callback once the sheet is not visible. The velocity is first clamped to the configured maximum,
 * and only positive flings are then damped near the hidden anchor.
 */
package unnamed

import kotlin.math.max

class FlingDragHandler(
    val settings: FlingConfig,
    val state: BottomSheetState,
    val density: ScreenDensity,
    val flingAnimation: FlingAnimator,
    val onFling: HideCallback
) : FlingHandler {

    override suspend fun performFling(scope: ScrollHost, initialVelocity: Float): Float {
        val dragState = state.draggableState
        val limit = settings.maxFlingVelocity()
        var flingVelocity = initialVelocity.coerceIn(-limit, limit)
        if (flingVelocity > 0.0f) {
            val anchors = dragState.anchors()
            if (anchors.hasAnchorFor(SheetPosition.Hidden)) {
                // Distance still left to the hidden anchor, floored at 0, so a sheet already at or
                // past it gets fraction 0.
                val distance = max(0.0f, dragState.anchors().positionOf(SheetPosition.Hidden) - dragState.currentOffset())
                val threshold = density.dpToPx(125.0f)
                // Close to the hidden anchor the velocity is damped quadratically, but kept at least at the threshold for fast flings.
                if (distance < threshold) {
                    val fraction = distance / threshold
                    // For a threshold T, a distance of T/2 gives fraction 0.5, so the velocity is
                    // multiplied by 0.25.
                    flingVelocity *= fraction * fraction
                    val minVelocity = density.dpToPx(125.0f)
                    // The floor is checked against the original, unclamped velocity.
                    if (initialVelocity >= minVelocity) {
                        flingVelocity = max(flingVelocity, minVelocity)
                    }
                }
            }
        }
        try {
            return flingAnimation.performFling(scope, flingVelocity)
        } finally {
            if (!state.isVisible()) {
                onFling.invoke()
            }
        }
    }
}
