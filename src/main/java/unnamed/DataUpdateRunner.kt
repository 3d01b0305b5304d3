package unnamed

class DataUpdateRunner(
    private val lock: SuspendLock,
    private val state: InitState,
    private val dataHolder: DataHolder,
    private val updateSink: DataWriter,
) {
    /**
     * Updates the data under lock using the specified [transform] and returns the current data.
     * Fails if initialization is already complete.
     */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        lock.lock()
        try {
            // Updates are only accepted before initialization completes; afterwards this throws
            // IllegalStateException while still releasing the lock.
            check(!state.initialized) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val current = dataHolder.value
            val newValue = transform(current)
            // The sink is written only when the transformed value differs by equals, and before
            // the holder is set, so a failed write leaves the holder unchanged.
            if (newValue != dataHolder.value) {
                updateSink.writeData(newValue, false)
                dataHolder.value = newValue
            }
            return dataHolder.value
        } finally {
            // Runs on every exit path, including a failed check or a throwing transform.
            lock.unlock(null)
        }
    }
}
