/*
 * Collects the first result of a ValueFetch flow over source and returns it, or null when that
 * result is a FailureResult.
 */
package unnamed

class SuspendingFetcher(val source: Source) {
    suspend fun fetchValue(): Any? {
        val job = LoggerUtils.createFlow(ValueFetch(source, 17))
        val result = FlowResults.firstResult(job)
        if (result is FailureResult) {
            return null
        }
        return result
    }
}
