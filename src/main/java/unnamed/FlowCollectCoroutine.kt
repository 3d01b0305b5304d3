/*
 * Holds two small suspending helpers. One emits the first non-default status from an array; the
 * other runs a FailureBlock for a consumer inside a given coroutine context.
 */
package unnamed

import ads_mobile_sdk.FailureBlock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun collectDistinct(collector: FlowCollector<StatusValue>, values: Array<StatusValue>) {
    var result: StatusValue? = null
    for (value in values) {
        // For example, [default, A, B] emits A, while an empty or all-default array emits the
        // default value.
        if (value != DefaultStatus.value) {
            result = value
            break
        }
    }
    val coerced = result ?: DefaultStatus.value
    collector.emit(coerced)
}

suspend fun collectFlow(context: CoroutineContext, consumer: FlowConsumer) {
    withContext(context, FailureBlock(consumer, null, 1))
}
