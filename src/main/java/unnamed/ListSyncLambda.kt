/*
 * Suspendable callable. Variant 0 runs a CollectorDelegate over the items on the IO dispatcher.
 * Any other variant hands a variant-0 copy to TaskQueue.Shared.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListSyncLambda(
    private val owner: NotificationDelegate,
    private val items: List<*>,
    private val variant: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (variant) {
            0 -> withContext(Dispatchers.IO, CollectorDelegate(owner, items, null, 5))
            else -> TaskQueue.Shared.run(ListSyncLambda(owner, items, 0))
        }
    }
}
