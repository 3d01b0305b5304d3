/*
 * Both loops refresh nowState once a second until the deadline passes or the scope stops being
 * active. Each returns at once on a null deadline, and otherwise writes a last Instant.now() after
 * its loop ends.
 */
package unnamed

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.pollUntilDeadline(
    deadline: Instant?,
    nowState: LazyValue<Instant>
) {
    if (deadline == null) return
    while (isActive) {
        if (!Instant.now().isBefore(deadline)) break
        nowState.value = Instant.now()
        delay(1000)
    }
    nowState.value = Instant.now()
}

internal suspend fun CoroutineScope.pollWhileNotPast(
    deadline: Instant?,
    nowState: LazyValue<Instant>
) {
    if (deadline == null) return
    while (isActive) {
        // This checks the stored value rather than the clock, so the loop keeps ticking until a
        // written value reaches the deadline.
        if (nowState.value.isBefore(deadline)) {
            nowState.value = Instant.now()
            delay(1000)
        } else break
    }
    nowState.value = Instant.now()
}
