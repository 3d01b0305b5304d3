/*
 * Loads every renderable concurrently in the given scope, without calling setup first. It returns
 * renderable-Result pairs in input order, and awaitAll throws if any load throws instead of
 * returning a failed Result.
 */
package com.chartboost.sdk.impl

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadAllRenderablesResultCoroutine(
    val renderables: List<Renderable>,
    val context: Context,
) : suspend (CoroutineScope) -> List<Pair<Renderable, Result<Unit>>> {
    override suspend fun invoke(scope: CoroutineScope): List<Pair<Renderable, Result<Unit>>> =
        renderables
            .map { renderable -> scope.async { renderable to renderable.load(context) } }
            .awaitAll()
}
