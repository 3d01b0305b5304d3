/*
 * Waits on one already-started load task for an optional renderable and handles its outcome. On
 * success, the renderable is added to the loader's loadedRenderables and then onLoaded is called.
 * A failed Result or a thrown exception is only logged.
 */
package com.chartboost.sdk.impl

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class ConcurrentRenderableLoadCoroutine(
    val task: Deferred<Result<Unit>>,
    val renderableLoader: RenderableLoader,
    val renderable: Renderable,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation must propagate; any other failure is only logged.
        try {
            // If the task failed by throwing rather than by returning a failed Result, await
            // rethrows that exception and the generic catch logs it. If the task was cancelled,
            // await throws CancellationException, which is rethrown below.
            val result = task.await()
            if (result.isFailure) {
                Logger.warning(
                    "[${renderableLoader.logTag()}] Optional renderable concurrent load failed: " +
                        "type=${renderable.javaClass.simpleName}, auctionId=${renderableLoader.request.auctionId}",
                    result.exceptionOrNull(),
                )
                return
            }
            renderableLoader.loadedRenderables.add(renderable)
            Logger.info("[${renderableLoader.logTag()}] Optional renderable loaded (concurrent): type=${renderable.javaClass.simpleName}")
            renderable.onLoaded(context)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(
                "[${renderableLoader.logTag()}] Optional renderable concurrent load exception: " +
                    "type=${renderable.javaClass.simpleName}, auctionId=${renderableLoader.request.auctionId}",
                e,
            )
        }
    }
}
