/*
 * Chooses by kind how to watch the holder: lifecycle-repeated work for 0, store events for 1,
 * otherwise store changes.
 */
package unnamed

class StorageObserverJob(private val holder: StorageHolder, private val kind: Int) {
    suspend fun invoke() {
        when (kind) {
            0 -> AppUtils2.repeatOnLifecycle(holder, StatefulSuspendLambda(holder))
            1 -> {
                holder.store().events.collect(StorageCollector(holder))
            }
            else -> {
                holder.store().changes.collect(StorageCollector(holder, kind = 1))
            }
        }
    }
}
