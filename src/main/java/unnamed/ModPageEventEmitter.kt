/*
 * Emits one ModPageEvent into owner.events according to variant: 0 Loaded, 1 Updated, 2 Error, and
 * any other value Cleared.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ModPageEventEmitter(
    val owner: ModPageEventSource,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> owner.events.emit(ModPageEvent.Loaded)
            1 -> owner.events.emit(ModPageEvent.Updated)
            2 -> owner.events.emit(ModPageEvent.Error)
            else -> owner.events.emit(ModPageEvent.Cleared)
        }
    }
}
