/*
 * A suspend function object with two modes. Mode 0 only runs the worker. Any other mode runs a
 * mode-0 copy on the worker's task dispatcher and maps the outcome to a Resolution. A stop keeps
 * its reason in a reset result, while cancellation or any other error becomes a failure. That
 * Resolution is then applied in a database transaction.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class WorkerWrapperCoroutine(
    val worker: WorkerWrapper,
    val mode: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> return worker.runWorker()
            else -> {
                val result: Resolution = try {
                    withContext(worker.taskDispatcher, WorkerWrapperCoroutine(worker, 0)) as Resolution
                } catch (e: WorkerStoppedException) {
                    ResolutionReset(e.reason)
                } catch (e: CancellationException) {
                    ResolutionFailed()
                } catch (th: Throwable) {
                    Logger.get().error(FutureAwaiter.TAG, "Unexpected error in WorkerWrapper", th)
                    ResolutionFailed()
                }
                return worker.workDatabase.runInTransaction(ResolutionTask(2, result, worker))
            }
        }
    }
}
