/*
 * Runs a suspend action on a DataStoreHolder chosen by kind: 0 syncs, 1 awaits readiness and then
 * collects store data, and any other value loads a result.
 */
package unnamed

class FlowCollectLambda2(private val kind: Int, private val source: DataStoreHolder) {
    suspend fun invoke(): Any? = when (kind) {
        0 -> collectKind0()
        1 -> collectKind1()
        else -> collectKind2()
    }

    private suspend fun collectKind0(): Any { source.sync(); return Unit }

    private suspend fun collectKind1(): Any {
        val jx = source.readiness
        (jx.signal as CompletionSignal).await()
        val nu = FlowOps.withCapacity(source.store().data, -1)
        nu.collect(StoreCollector(source, 3))
        return Unit
    }

    private suspend fun collectKind2(): Any? {
        val h = source.state
        // A result that is already ready is returned at once, and a readiness failure becomes a
        // FailedResult instead of being thrown.
        if (h.current() is ReadyResult) return h.current()
        try {
            source.awaitReady()
        } catch (e: Throwable) {
            return FailedResult(e, -1)
        }
        return source.load(false) as LoadResult
    }
}
