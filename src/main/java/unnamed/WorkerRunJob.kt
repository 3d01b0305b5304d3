/*
 * Chooses by kind, default 3: pending or sync worker tasks, a warmup dispatch, or consuming
 * argument trimmed.
 */
package unnamed

class WorkerRunJob(private val manager: RateBucket, private val argument: Int, private val kind: Int = 3) {
    suspend fun invoke() {
        when (kind) {
            0 -> WorkerTasks.runPending(manager)
            1 -> WorkerTasks.runSync(manager)
            2 -> manager.dispatch(OwnerRef.Default, WarmupRequest(2, 2))
            else -> {
                manager.consume(argument, metricsLevel = 0, trimmed = true)
                return
            }
        }
    }
}
