/*
 * Turns mouse-wheel events into animated scrolling. onWheelEvent scales the raw deltas by platform
 * scroll factors and queues them on the channel, but only when the target can move in that
 * direction. dispatchDelta merges the queued backlog, feeds the shared velocity tracker, and runs
 * a WheelScrollAnimation through scroll. During that animation, awaitNextDelta swaps in newly
 * arrived deltas, and afterwards a fling velocity goes to onScrollStopped. scrollBy converts an
 * axis amount into an offset and dispatches it to the session.
 */
package unnamed

import android.os.Build
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

class WheelScrollHandler(
    scrollLogic: ScrollLogic,
    val viewConfigHolder: ViewConfigHolder,
    onScrollStopped: ScrollStopHandler,
    density: ScreenDensity,
) : WheelScrollBase(scrollLogic, onScrollStopped, density) {
    var scrollJob: ScrollJob? = null

    /** Wheel deltas that have been accepted but not applied yet. */
    val channel = Channel<WheelDelta>(Channel.UNLIMITED)

    suspend fun dispatchDelta(
        logic: ScrollLogic,
        delta: WheelDelta,
        scrollStep: Float,
        maxSpeed: Float,
    ) {
        val tracker = velocityTracker
        // The total is boxed so the animation and awaitNextDelta can replace it while the scroll
        // runs.
        val total = ObjectHolder(0)
        total.value = delta
        tracker.xTracker.addDataPoint(delta.value.x, delta.timeMillis)
        tracker.yTracker.addDataPoint(delta.value.y, delta.timeMillis)
        // Deltas queued since this one are merged into a single step, and the merged backlog is
        // recorded in the tracker as one extra data point.
        val pending = sumOrNull(channel)
        if (pending != null) {
            tracker.xTracker.addDataPoint(pending.value.x, pending.timeMillis)
            tracker.yTracker.addDataPoint(pending.value.y, pending.timeMillis)
            total.value = (total.value as WheelDelta) + pending
        }
        val remaining = FloatHolder()
        // A negligible total returns before any animation and without calling onScrollStopped.
        remaining.value = logic.offsetToFloat(logic.reverseOffset((total.value as WheelDelta).value))
        if (isLowDelta(remaining.value)) {
            return
        }
        val animationState = ObjectHolder(0)
        animationState.value = animationStateOf(0.0f)
        // scroll receives the holders themselves; the animation and awaitNextDelta mutate
        // remaining, animationState and total during the scroll.
        scroll(WheelScrollAnimation(remaining, animationState, total, scrollStep, this, maxSpeed, logic))
        // Float.MAX_VALUE as the limit means the tracked velocity is not clamped.
        var velocity = Velocity(
            tracker.xTracker.calculateVelocity(Float.MAX_VALUE),
            tracker.yTracker.calculateVelocity(Float.MAX_VALUE),
        )
        // Without a tracked velocity, derive one from the delta that was left over.
        if (velocity == Velocity.Zero) {
            // Example: remaining 250 with maxSpeed 5 gives speed min(2.5, 5) = 2.5, and so a
            // fallback of 2500 in the sign chosen by reverseValue; a remaining of 0 gives signum 0
            // and Velocity.Zero.
            val speed = Math.min(Math.abs(remaining.value) / 100.0f, maxSpeed)
            val fallback = logic.reverseValue(Math.signum(remaining.value)) * speed * 1000.0f
            velocity = if (fallback == 0.0f) {
                Velocity.Zero
            } else if (logic.orientation == ScrollOrientation.Horizontal) {
                Velocity(fallback, 0.0f)
            } else {
                Velocity(0.0f, fallback)
            }
        }
        onScrollStopped(velocity)
    }

    /**
     * Waits up to [timeMillis] for the next wheel delta and makes it the current one.
     * Returns false when none arrives in time or the new delta is negligible.
     */
    suspend fun awaitNextDelta(
        total: ObjectHolder,
        remaining: FloatHolder,
        logic: ScrollLogic,
        animationState: ObjectHolder,
        timeMillis: Long,
    ): Boolean {
        // A negative timeout means no waiting window is left, so the channel is not polled.
        if (timeMillis < 0L) {
            return false
        }
        val next: WheelDelta? = withTimeoutOrNull(timeMillis, WheelScrollBlock(this, 16))
        if (next == null) {
            return false
        }
        // The new delta replaces the current one rather than adding to it, but it keeps the
        // current applyImmediately flag.
        total.value = WheelDelta((total.value as WheelDelta).applyImmediately, next.value, next.timeMillis)
        remaining.value = logic.axisValueOf(logic.reverseOffset(next.value))
        // The animation state is reset to 0 so the next animation segment starts fresh.
        animationState.value = animationStateOf(0.0f)
        val tracker = velocityTracker
        tracker.xTracker.addDataPoint(next.value.x, next.timeMillis)
        tracker.yTracker.addDataPoint(next.value.y, next.timeMillis)
        return !isLowDelta(remaining.value)
    }

    fun scrollBy(session: ScrollSession, delta: Float): Float {
        val logic = scrollLogic
        // reverseValue and reverseOffset are applied on the way in and out, so the consumed amount
        // returns in the caller's sign convention.
        val offset = logic.floatToOffset(logic.reverseValue(delta))
        val sessionLogic = session.logic
        return logic.offsetToFloat(
            logic.reverseOffset(sessionLogic.dispatchScroll(sessionLogic.scrollScope, offset, 1))
        )
    }

    fun onWheelEvent(event: ScrollEvent): Boolean {
        val density = density
        val viewConfiguration = viewConfigHolder.viewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // Older releases fall back to a fixed 64dp step per wheel unit.
        val verticalFactor = -(if (sdk > 26) {
            ViewConfigurationApi26.verticalScrollFactor(viewConfiguration)
        } else {
            density.dpToPx(64.0f)
        })
        val horizontalFactor = -(if (sdk > 26) {
            ViewConfigurationApi26.horizontalScrollFactor(viewConfiguration)
        } else {
            density.dpToPx(64.0f)
        })
        val changes = event.changes
        var sum = Offset.Zero
        val size = changes.size
        // Every change in the event contributes, so several wheel ticks in one event scroll
        // together.
        for (i in 0 until size) {
            sum += changes[i].scrollDelta
        }
        val delta = Offset(sum.x * horizontalFactor, sum.y * verticalFactor)
        val logic = scrollLogic
        val axisDelta = logic.axisValueOf(logic.reverseOffset(delta))
        var canScroll = false
        // A zero axis delta, such as a horizontal wheel over a vertical list, leaves canScroll
        // false.
        if (axisDelta != 0.0f) {
            val target = logic.scrollableTarget
            canScroll = if (axisDelta > 0.0f) target.canScrollForward() else target.canScrollBackward()
        }
        if (canScroll) {
            val wheelDelta = WheelDelta(false, delta, event.changes.first().uptimeMillis)
            // With an unlimited channel, trySend fails only if the channel has been closed.
            return !channel.trySend(wheelDelta).isFailure
        }
        // When the target cannot move that way, whether the event counts as consumed is left to
        // consumesUnscrollable.
        return consumesUnscrollable
    }

    companion object {
        /** Drains every queued delta and returns their sum, or null when the queue is empty. */
        @JvmStatic
        fun sumOrNull(channel: Channel<WheelDelta>): WheelDelta? {
            val poller = ChannelPoller(channel, 0)
            var sum: WheelDelta? = null
            // The iterator stops at the first null from the poller, and the deltas are added up in
            // the order they were queued.
            val deltas = iterator(UntilNullBlock(poller, 2))
            while (deltas.hasNext()) {
                var next = deltas.next()
                if (sum != null) {
                    next = sum + next
                }
                sum = next
            }
            return sum
        }
    }
}
