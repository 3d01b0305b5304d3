/*
 * Runs setup and then load for every renderable concurrently in the given scope. It returns each
 * renderable paired with its load Result, in input order.
 */
package com.chartboost.sdk.impl

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadAllRenderablesAfterSetupCoroutine(
    val renderables: List<Renderable>,
    val renderableLoader: RenderableLoader,
    val context: Context,
) : suspend (CoroutineScope) -> List<Pair<Renderable, Result<Unit>>> {
    override suspend fun invoke(scope: CoroutineScope): List<Pair<Renderable, Result<Unit>>> =
        renderables
            .map { renderable ->
                scope.async {
                    // Each renderable needs setup with the loader before load. An exception from
                    // either call, rather than a failed Result, makes awaitAll throw.
                    renderable.setup(renderableLoader)
                    renderable to renderable.load(context)
                }
            }
            .awaitAll()
}
