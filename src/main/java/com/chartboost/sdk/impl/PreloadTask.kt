/*
 * Starts one concurrent load per renderable and prefetcher pair, and coroutineScope makes the call
 * suspend until every launched load finishes; an empty list returns at once.
 */
package com.chartboost.sdk.impl

import android.content.Context
import unnamed.CoroutineScope
import unnamed.KeyValuePair
import com.chartboost.sdk.impl.Prefetcher
import unnamed.coroutineScope
import unnamed.launch

class PreloadTask(
    private val list: List<KeyValuePair<Renderable, Prefetcher>>,
    private val loader: RenderableLoader,
    private val context: Context,
) {

    suspend fun invokeCoroutine(scope: CoroutineScope) =
        coroutineScope {
            for (entry in list) {
                val renderable = entry.first
                val prefetcher = entry.second
                launch(block = ConcurrentRenderableLoadCoroutine(prefetcher, loader, renderable, context))
            }
        }
}
