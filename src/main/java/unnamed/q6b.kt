/*
 * Runs a suspending block, then logs an ElapsedTimeMessage with its tag and start time; a block
 * that throws logs nothing.
 */
package unnamed

class PerformanceMeasurer(val logger: MetricLogger) {
    suspend fun measure(tag: String, block: suspend () -> Any?): Any? {
        val initialTime = System.currentTimeMillis()
        val result = block()
        logger.log("MeanPerformanceMeasurer", ElapsedTimeMessage(tag, initialTime, 1))
        return result
    }
}
