package unnamed

/**
 * Yields the key of every occupied slot of [table], storing the slot index in [holder]
 * right before each key is yielded.
 */
fun tableSlotCollector(table: HashTable, holder: IndexHolder): suspend SequenceScope<Any?>.() -> Unit = {
    val metadata = table.storage.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skips groups in which no slot is occupied.
            if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                // The last group holds one slot less.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if (slot and 0xffL < 128L) {
                        val index = (i shl 3) + j
                        // The index is set before yield so the holder matches the key the consumer
                        // receives.
                        holder.index = index
                        yield(table.storage.keys[index])
                    }
                    slot = slot shr 8
                }
                // The shortened group is the last one, so the scan ends there.
                if (bitCount != 8) {
                    break
                }
            }
        }
    }
}
