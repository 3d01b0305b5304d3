/*
 * Adapts a ScrollingLogic to DelayProvider, and both results are zero when enabled is false.
 */
package unnamed

class DelayedTimeSource(
    val delegate: ScrollingLogic,
    var enabled: Boolean,
) : DelayProvider {
    override fun computeDelay(attempt: Int, base: Long, elapsedTime: Long): Long {
        // Otherwise, elapsedTime is turned into an axis delta, reversed if needed, dispatched,
        // reversed back and converted to a position.
        if (!enabled || delegate.scrollableState.isStrategyNone) return 0L
        return delegate.offsetToPosition(
            delegate.reverseIfNeeded(
                delegate.scrollableState.dispatchRawDelta(
                    delegate.reverseIfNeeded(delegate.singleAxisDelta(elapsedTime))
                )
            )
        )
    }

    override suspend fun delayAndCompute(id: Velocity, previous: Velocity): Velocity {
        return if (enabled) {
            // 이미 진행 중이면 아무것도 소비하지 않은 것으로 본다
            val adjustment = if (delegate.isCancelled) Velocity(0L) else delegate.performFling(previous)
            // The returned value is the part of previous that the fling did not consume.
            previous - adjustment
        } else {
            Velocity(0L)
        }
    }
}
