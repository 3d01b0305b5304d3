/*
 * Starts one async job per renderable in the given scope and awaits them all. The result pairs
 * each renderable with its load Result in input order, and an empty list gives an empty result.
 */
package com.chartboost.sdk.impl

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadAllRenderablesCoroutine(
    val renderables: List<Renderable>,
    val renderableLoader: RenderableLoader,
    val context: Context,
) : suspend (CoroutineScope) -> List<Pair<Renderable, Result<Unit>>> {
    override suspend fun invoke(scope: CoroutineScope): List<Pair<Renderable, Result<Unit>>> =
        renderables
            .map { renderable ->
                scope.async {
                    // setup precedes load within each job. A thrown exception in either call fails
                    // awaitAll instead of becoming a pair.
                    renderable.setup(renderableLoader)
                    renderable to renderable.load(context)
                }
            }
            .awaitAll()
}
