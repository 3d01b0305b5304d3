/*
 * Prepares one renderable with the loader through setup, then loads it and returns the load Result
 * directly. An exception from setup is thrown, not wrapped.
 */
package com.chartboost.sdk.impl

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class LoadSingleRenderableCoroutine(
    val renderable: Renderable,
    val renderableLoader: RenderableLoader,
    val context: Context,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        renderable.setup(renderableLoader)
        return renderable.load(context)
    }
}
