/*
 * Follows one selected input item across repeated event rounds and keeps the selected and result
 * holders up to date for callers to read. Each round awaits the Main pass and then the Final pass.
 * The loop stops when all changes are closing or closed, when any change is consumed or outside
 * the clipped bounds, or when the event type is 2, which also sets the shared flag.
 */
package unnamed

internal class ItemSelector(
    private val holder: FlagHolder,
    private val selectedRef: ValueHolder<InputItem>,
    private val resultRef: ValueHolder<InputItem?>
) {
    suspend operator fun invoke(scope: EventAwaitScope) {
        var done = false
        while (!done) {
            val source = scope.awaitEvent(DispatchPass.Main)

            if (source.changes.all { isClosingOrClosed(it) }) {
                done = true
            }

            if (source.changes.any { it.isConsumed() || isOutsideClip(it, scope.owner.boundsSize, scope.touchPadding()) }) {
                done = true
            }

            if (source.type == 2) {
                holder.flag = true
                done = true
            }

            // This is awaited even after done is set, because the loop checks done only at the top
            // of each round.
            val finalSource = scope.awaitEvent(DispatchPass.Final)

            if (finalSource.changes.any { it.isConsumed() }) {
                done = true
            }

            if (isPointerReleased(source, selectedRef.value.id)) {
                // Hand over to another item that is still pressed, or stop when none is left
                val newPressed = source.changes.firstOrNull { it.pressed }
                if (newPressed == null) {
                    done = true
                } else {
                    selectedRef.value = newPressed
                    resultRef.value = newPressed
                }
            } else {
                // Becomes null when the selected id is missing from this event's changes.
                resultRef.value = source.changes.firstOrNull { isSameId(it.id, selectedRef.value.id) }
            }
        }
    }
}
