/*
 * Collects upstream through a LimitingCollector given bufferSize and a fresh owner token,
 * swallowing only a t exception whose b is that token.
 */
package unnamed

internal class BufferedFlow<T>(
    val upstream: nu2<T>,
    val bufferSize: Int,
) : nu2<T> {
    override suspend fun collect(collector: pu2<T>) {
        val owner = Any() // unique object for this flow, to detect ownership
        val state = RefHolder()
        try {
            upstream.collect(LimitingCollector(state, bufferSize, collector, owner))
        } catch (e: t) {
            if (e.b !== owner) throw e
        }
    }
}
