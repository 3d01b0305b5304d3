package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Repeatedly scrolls the state toward a direction at a speed from speedSupplier, always following
 * only the most recent request.
 */
class RateLimitedQueue(
    private val bucket: ScrollableState,
    private val scope: CoroutineScope,
    private val speedSupplier: () -> Float
) {
    // Only the newest request matters, older ones are dropped
    private val requests = Channel<RateRequest>(Channel.CONFLATED)
    private var job: Job? = null

    /**
     * Returns false without starting anything when the state cannot scroll that way; otherwise
     * starts the loop if it is not running and queues the request.
     */
    fun enqueue(direction: Direction, dist: Float, owner: () -> Float, block: suspend () -> Unit): Boolean {
        val allowed = when (direction) {
            Direction.BACKWARD -> bucket.canScrollBackward
            Direction.FORWARD -> bucket.canScrollForward
        }
        if (!allowed) return false

        if (job?.isActive != true) {
            job = scope.launch { runLoop() }
        }

        requests.trySend(RateRequest(direction, dist, owner, block))
        return true
    }

    private suspend fun runLoop() {
        var last: RateRequest? = null

        while (true) {
            // Take a newer request if one arrived, otherwise keep working on the last one
            requests.tryReceive().getOrNull()?.let { last = it }

            val req = last
            // A null or EMPTY request ends the loop; stop sends EMPTY so the loop exits even if it
            // is between animations.
            if (req == null || req == RateRequest.EMPTY) return

            val d = req.direction
            val dist = req.step
            val owner = req.target
            val limiter = req.block

            val speed = speedSupplier()
            // Pixels per millisecond when speed is per second: dist 10 at speed 500 gives 5.
            val dist2 = (dist * speed) / 1000.0f

            // Runs the caller's block before every step, so it can pause or gate the loop.
            limiter.invoke()

            val allowed = when (d) {
                Direction.BACKWARD -> bucket.canScrollBackward
                Direction.FORWARD -> bucket.canScrollForward
            }
            // Reaching the end in the requested direction ends the loop; the next enqueue
            // relaunches it.
            if (!allowed) return

            val remaining = owner()
            if (remaining <= 0.0f) {
                // Nothing left to scroll yet, so wait briefly and poll again instead of spinning.
                delay(100L)
            } else {
                // Scroll for at most 100 ms, then check the queue again
                val steps = remaining / dist2
                // Steps at one per millisecond: remaining 1000 at 5 per ms is 200, capped to a 100
                // ms slice.
                val duration = steps.toLong().coerceIn(1L, 100L)
                // Scrolls the share of remaining that fits the slice: 100 / 200 * 1000 = 500.
                val amount = (duration / steps).coerceAtMost(1.0f) * remaining
                val delta = when (d) {
                    Direction.BACKWARD -> -amount
                    Direction.FORWARD -> amount
                }
                bucket.animateScrollBy(delta, tween(duration.toInt(), easing = LinearEasing))
            }
        }
    }

    suspend fun stop() {
        requests.send(RateRequest.EMPTY)
        job?.cancelAndJoin()
        job = null
    }
}
