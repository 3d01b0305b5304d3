package unnamed

import kotlinx.coroutines.sync.Mutex

class LockedCounter(name: String) {

    private val mutex = Mutex()

    /**
     * Holds the mutex for the whole block and releases it even if the block throws or is
     * cancelled.
     */
    suspend fun <T> runExclusive(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    // Runs the function whether or not the lock was free and tells it which;
    // the lock is released only if it was taken here
    suspend fun <T> runExclusiveTry(function: suspend (Boolean) -> T): T {
        // Never suspends: returns false at once when the mutex is held elsewhere.
        val isAcquired = mutex.tryLock()

        try {
            return function(isAcquired)
        } finally {
            if (isAcquired) {
                mutex.unlock()
            }
        }
    }
    private val counter = AttemptCounter()

    public fun getCount(): Int? {
        return this.counter.counter.get()
    }

    private val scope: RunScope = RunScope(
        WarmupRequest(
            2,
            4,
            null
        ),
        6
    )
}
