/*
 * Walks a chain stored in the heap data from root until Int.MAX_VALUE. For each entry it records
 * the index in initialSink and then emits the value.
 */
package unnamed

private class HeapDrainCollector<T>(
        private val source: HeapSource<T>,
        private val initialSink: IndexHolder,
    ) {
        suspend fun drain(collector: FlowCollector4<T>) {
            val heapData = source.data
            val nodes = heapData.timestamps
            var current = heapData.root
            while (current != Int.MAX_VALUE) {
                // Each entry keeps the index of the next one in bits 31..61.
                val next =
                    (nodes[current].toLong() shr 31 and Int.MAX_VALUE.toLong()).toInt()
                // The index is set before emit, so the collector can read the current position.
                initialSink.index = current
                collector.emitValue(source.data.values[current])
                current = next
            }
        }
    }
