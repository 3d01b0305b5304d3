/*
 * Runs one bounded animation for a TickerScheduler and reports how it ended. It sets the owner's
 * velocity from the target, publishes the target value and a running flag, then snapshots the
 * state into a BoundedState. AnimationUtils2.animate then drives that snapshot. endRun is called
 * both on normal return and on cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun boundedRequest(
    owner: TickerScheduler,
    target: Any?,
    boundedRequest: Request,
    velocity: Long,
    block: FrameBlock,
): BoundedResult {
    try {
        owner.state.velocity = owner.converter.toVector.invoke(target) as StateVector
        val di = boundedRequest.targetValue
        (owner.targetState as ObservableState).setValue(di)
        (owner.running as ObservableState).setValue(true)
        val state = owner.state
        val value = (state.valueState as ObservableState).getValue()
        val channel = Helpers.copyVector(state.velocity)
        val offset = state.frameTime
        val mutableInfoFlags = state.isRunning
        val anim =
            BoundedState(state.converter, value, channel, offset, Long.MIN_VALUE, mutableInfoFlags)
        // Shared with the frame block. After animate returns, a true flag gives BoundReached and a
        // false one gives Finished.
        var outerContinuation = FlagHolder(0)
        var eindtarget = DefchunkBitmaps(owner, anim, block, outerContinuation, 0)
        AnimationUtils2.animate(anim, boundedRequest, velocity, eindtarget)
        var innerContinuation =
            if (outerContinuation.flag) BoundStatus.BoundReached
            else BoundStatus.Finished
        TickerScheduler.endRun(owner)
        return BoundedResult(anim, innerContinuation)
    } catch (e: CancellationException) {
        TickerScheduler.endRun(owner)
        throw e
    }
}
