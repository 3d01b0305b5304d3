package unnamed

/**
 * Char buffer that doubles its capacity on overflow and builds into a char array.
 */
internal class CharArrayBuilder(
    private var buffer: CharArray,
) : au6() {

    /**
     * Writing starts after the initial contents, which are kept.
     */
    private var position: Int = buffer.size

    init {
        // Capacity is at least 10 from the start.
        ensureCapacity(10)
    }

    /**
     * Appends a char to the builder.
     */
    internal fun append(c: Char) {
        // Capacity is not raised by one here, so append depends on the buffer already having room.
        ensureCapacity()
        buffer[getPosition().also { position = it + 1 }] = c
    }

    override fun build(): CharArray = buffer.copyOf(getPosition())

    override fun ensureCapacity(needed: Int) {
        val currentSize = buffer.size
        if (currentSize < needed) {
            val doubled = currentSize * 2
            // Growth takes the larger of double and needed; e.g. size 10 needing 11 grows to 20.
            val newSize = if (needed < doubled) doubled else needed
            buffer = buffer.copyOf(newSize)
        }
    }

    override fun getPosition(): Int = position
}
