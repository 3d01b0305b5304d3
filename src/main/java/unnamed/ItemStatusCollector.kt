package unnamed

/**
 * Walks [items] in order and hands every erase or download step, together with its
 * index, to [statusHandler] along with [statusSink].
 */
internal class ItemStatusCollector(
    private val items: Array<StepState>,
    private val statusHandler: StatusHandler,
    private val statusSink: CacheTransaction,
) {

    suspend fun collect() {
        // The index counts every step, Propagate included, so handlers receive the step's position
        // in items rather than a count of erase and download steps.
        var index = 0

        for(step in items) {
            val current = index++
            when (step) {
                // Propagate steps are skipped but still consume an index.
                StepState.Propagate -> {}

                StepState.Erase -> statusHandler.processErase(statusSink, current)

                StepState.Download -> statusHandler.processDownload(statusSink, current)
            }
        }
    }
}
