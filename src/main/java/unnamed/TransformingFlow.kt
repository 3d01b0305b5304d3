/*
 * Wraps a SharedFlow so each collector receives values through TransformingCollector with the
 * given transform, while the replay cache comes straight from upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class TransformingFlow<T>(
    private val upstream: SharedFlow<T>,
    private val transform: FlowCollector<T>.(FlowCollector<T>) -> Unit
) : SharedFlow<T> {
    override val replayCache: List<T>
        get() = upstream.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val downstream = TransformingCollector(collector, transform)
        upstream.collect(downstream)
    }
}
