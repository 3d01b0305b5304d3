/*
 * Gathers cache parameters for one ad response and tracked event, then passes them on inside the
 * collector's main dispatcher. run fills a map from two optional sources, each gated by a
 * per-event enable set on the collector, logs the map, and only then switches context with it.
 */
package unnamed

import io.bidmachine.AdResponse
import io.bidmachine.AdResponseCacheParamsCollector
import io.bidmachine.TrackEventType
import kotlinx.coroutines.withContext

class AdCacheParamsCollector(
    val collector: AdResponseCacheParamsCollector,
    val trackEventType: TrackEventType,
    val adResponse: AdResponse?,
    val callback: AdResponseCacheParamsCollector.Callback
) : CancellableTask() {

    override suspend fun run(scope: CollectorContext) {
        val cacheParams = buildMap {
            // Response-level params are added only for enabled events; a null adResponse or an
            // empty adapter result adds nothing.
            if (collector.adResponseCacheEnabledEvents.contains(trackEventType)) {
                // runCatching swallows adapter failures, so a failure in one source still lets the
                // other source add its entries.
                kotlin.runCatching {
                    val responseParams = adResponse?.let {
                        collector.adResponseCacheParamsAdapter.getCacheParams(it)
                    }
                    if (!responseParams.isNullOrEmpty()) {
                        putAll(responseParams)
                    }
                }
            }

            // This block runs second, so on a duplicate key its adaptive-resource value overwrites
            // the response-level one.
            if (collector.adaptiveResourcesCacheEnabledEvents.contains(trackEventType)) {
                kotlin.runCatching {
                    val resourceParams = adResponse?.adObject?.params?.adaptiveResources?.let {
                        collector.adaptiveResourcesCacheParamsAdapter.getCacheParams(it)
                    }
                    if (!resourceParams.isNullOrEmpty()) {
                        putAll(resourceParams)
                    }
                }
            }
        }

        collector.logger.log(
            "AdResponseCacheParamsCollector",
            CacheLogTask(0, this, cacheParams)
        )
        // withContext runs the block on mainDispatcher and suspends run until that block finishes.
        withContext(collector.mainDispatcher, CoroutineTask2(this, cacheParams, null, 0))
    }
}
