/*
 * Loads a list of optional renderables in the background, with one child coroutine per renderable,
 * and returns only after every child has finished. Each successful load is recorded in the
 * loader's loadedRenderables and then gets onLoaded. Failures are logged and dropped.
 */
package com.chartboost.sdk.impl

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class BackgroundLoadCoroutine(
    val renderables: List<Renderable>,
    val context: Context,
    val renderableLoader: RenderableLoader,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // coroutineScope suspends until all launched children complete. Each child catches
        // ordinary exceptions, so one failed load does not cancel its siblings.
        coroutineScope {
            renderables.forEach { renderable ->
                launch {
                    // Cancellation must propagate; any other failure is only logged.
                    try {
                        val result = renderable.load(context)
                        // A failed Result is an expected outcome: it is logged with the exception
                        // it carries, and the renderable is neither recorded nor notified.
                        if (result.isFailure) {
                            Logger.warning(
                                "[${renderableLoader.logTag()}] Optional renderable background load failed: " +
                                    "type=${renderable.javaClass.simpleName}, auctionId=${renderableLoader.request.auctionId}",
                                result.exceptionOrNull(),
                            )
                            return@launch
                        }
                        // The renderable is recorded before onLoaded runs. If onLoaded throws, the
                        // renderable stays in loadedRenderables and the exception is logged below.
                        renderableLoader.loadedRenderables.add(renderable)
                        Logger.info("[${renderableLoader.logTag()}] Optional renderable loaded in background: type=${renderable.javaClass.simpleName}")
                        renderable.onLoaded(context)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.error(
                            "[${renderableLoader.logTag()}] Optional renderable background load exception: " +
                                "type=${renderable.javaClass.simpleName}, auctionId=${renderableLoader.request.auctionId}",
                            e,
                        )
                    }
                }
            }
        }
    }
}
