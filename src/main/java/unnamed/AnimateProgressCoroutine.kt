/*
 * Runs two suspending animations through ComposeUpdater.animate, each of which hands every frame
 * to an update callback built beforehand. Each function returns only when its animate call
 * returns.
 */
package unnamed

class AnimateProgressCoroutine {

    suspend fun animateProgress(
        source: ProgressSource,
        progress: MutableBooleanState,
        x: Float,
        initial: Bounds
    ) {
        // The source value and the packed state are read once, before animating, so ProgressUpdate
        // receives them as they were at the start.
        val current = source.currentValue()

        val packed = progress.value.packed

        val updater =
            ProgressUpdate(current, x, packed, initial, source, progress)

        val progressAnimation = AnimationSpecs.tween(
            duration = 250,
            easing = EasingPresets.standard,
        )

        ComposeUpdater.animate(
            start = 0f,
            end = 1f,
            animationSpec = progressAnimation,
            onUpdate = updater
        )
    }

    suspend fun animateFrames(
        scope: FlowScope,
        spec: MotionSpec,
        frameClock: DeferredValue,
        x: Float
    ) {
        val updater = DispatchFunction2(11, frameClock, scope)
        // Unlike animateProgress, the end value is x and the timing comes from the caller's spec.
        ComposeUpdater.animate(
            start = 0f,
            end = x,
            animationSpec = spec,
            onUpdate = updater
        )
    }

}
