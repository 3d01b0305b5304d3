/*
 * Handles a press gesture by launching a PressTask on the outer scope, suspending until the press
 * ends, then launching a ReleaseTask.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModPageRefreshLambda(
    val scope: CoroutineScope,
    val tracker: PressTracker,
    val indicator: PressIndicator,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(
        pressScope: PressGestureScope,
        offset: Offset,
    ) {
        scope.launch(block = PressTask(5, offset, tracker, indicator))
        // tryAwaitRelease gives true for a real release and false when the gesture was cancelled.
        val released = pressScope.tryAwaitRelease()
        scope.launch(block = ReleaseTask(tracker, released, indicator))
    }
}
