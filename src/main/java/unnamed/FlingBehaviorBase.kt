package unnamed

/**
 * Base that runs a block inside a coroutine scope and flags [running] while it does.
 */
abstract class FlingBehaviorBase(
    val host: FlingDecayer,
    val action: Function2<*, *, *>,
    var callback: FlingCallback?,
) {
    var running: Boolean = false
    val queue = DataHolder(10)

    suspend fun runSuspending(function: Function2<*, *, *>) {
        // Flag is raised only for the duration of the scoped run.
        running = true
        try {
            ScopeRunner.runInScope(CachedPageInfo(this, function, null, 1))
        } finally {
            // Reached also when runInScope throws or is cancelled.
            running = false
        }
    }

    companion object {
        /** Processes every item of [source] in order. */
        @JvmStatic
        fun runAll(source: InputEventSource) {
            // Indexing over indices reads items again on each step, so items added during
            // processing are visited when they appear before the end.
            for (i in source.items.indices) {
                val element = source.items[i]
                element.process()
            }
        }
    }
}
