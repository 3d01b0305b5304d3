/*
 * Gesture handler that waits for a press and, if the press outlasts the long-press timeout,
 * launches a CollectorBlock for request in launchScope and then consumes the release. Presses
 * whose down type is neither 1 nor 3 are ignored, and pendingResult is handed to the launched
 * block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeferredLoadJob(
    val launchScope: CoroutineScope,
    val request: OtherRequest
) : suspend (InputEventSource) -> Unit {
    override suspend fun invoke(source: InputEventSource) {
        val pendingResult = MutableStateFlow(false)
        val timeout = source.config().longPressTimeout
        val lifecycleState = EventPass.Initial

        val down = TapGestures.awaitDown(source, 1)
        if (down.type != 1 && down.type != 3) {
            return
        }

        try {
            try {
                source.runWithTimeout(timeout, PassAwaitBlock(lifecycleState, null, 1))
            } catch (e: RetryException) {
                // The press outlasted the timeout
                launchScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = CollectorBlock(pendingResult, request, null, 7)
                )
                TapGestures.awaitUpOrCancel(source, lifecycleState)?.consume()
            }
        } finally {
            // The finally block runs on every exit, including cancellation, so the flag is set
            // back to false whenever this handler finishes.
            pendingResult.value = false
        }
    }
}
