/*
 * Chooses by kind: applying an invalidation source, doing so inside an immediate transaction, or
 * syncing which tables are observed. The sync reads observer counts under the subscription lock,
 * compares them with stored flags, and runs an ItemStatusCollector in a transaction only when some
 * flag flipped.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

class TableInvalidationTask(
    private val owner: StatusHandler,
    private val kind: Int,
) {
    suspend fun run(input: Any?): Any? = when (kind) {
        0 -> entryLock(input as InvalidationSource)
        1 -> runTransaction(input as CacheTransaction)
        else -> runSync(input as CacheTransaction)
    }

    private suspend fun entryLock(source: InvalidationSource): Any? = owner.applyInvalidation(source)

    private suspend fun runTransaction(tx: CacheTransaction): Any? {
        // A cancelled transaction returns NO_VALUE without starting work, and an SQLException
        // inside the transaction also becomes NO_VALUE.
        if (tx.isCancelled()) {
            return Sentinels.NO_VALUE
        }
        return try {
            tx.withTransaction(
                dispatchMode = DispatchMode.IMMEDIATE,
                block = { source: InvalidationSource -> entryLock(source) },
            ) as Set<Int>
        } catch (e: SQLException) {
            Sentinels.NO_VALUE
        }
    }

    private suspend fun runSync(tx: CacheTransaction): Any? {
        if (!tx.isCancelled()) {
            val state = owner.subscriptionState
            val observerCounts = state.observerCounts
            val lock: ReentrantLock = state.lock
            lock.lock()
            // Collects the per-table changes since the last sync, or null when nothing changed
            val updates: Array<TableSyncOp>? = try {
                if (!state.needsSync) {
                    null
                } else {
                    // Clearing the flag while holding the lock means a later call skips the scan
                    // until needsSync is set true again.
                    state.needsSync = false
                    var changed = false
                    val ops = Array(observerCounts.size) { index ->
                        val observed = observerCounts[index] > 0L
                        val observedFlags = state.observedFlags
                        // Counts [2, 0] against flags [false, true] give [ADD, REMOVE] and flip
                        // the flags to [true, false]; matching entries give NO_OP.
                        if (observed != observedFlags[index]) {
                            observedFlags[index] = observed
                            changed = true
                            if (observed) TableSyncOp.ADD else TableSyncOp.REMOVE
                        } else {
                            TableSyncOp.NO_OP
                        }
                    }
                    if (changed) ops else null
                }
            } finally {
                // Unlocking in finally frees the lock even if the scan throws, and the transaction
                // below runs only after release.
                lock.unlock()
            }
            if (updates != null) {
                tx.withTransaction(
                    dispatchMode = DispatchMode.IMMEDIATE,
                    block = ItemStatusCollector(
                        updates = updates,
                        source = owner,
                        cacheTx = tx,
                    ),
                )
            }
        }
        return Unit
    }
}
