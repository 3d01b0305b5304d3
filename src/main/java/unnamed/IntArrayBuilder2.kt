/*
 * Collects Ints into a buffer that starts as the given array, with position at its end; build
 * returns a copy cut to position.
 */
package unnamed

internal class IntArrayBuilder2(bufferWithData: IntArray) : PrimitiveArrayBuilder<IntArray>() {
    private var buffer = bufferWithData
    internal override var position: Int
        private set
    init {
        position = buffer.size
        ensureCapacity(10)
    }
    internal fun append(value: Int) {
        ensureCapacity()
        buffer[position++] = value
    }

    internal override fun build(): IntArray = buffer.copyOf(position)

    internal override fun ensureCapacity(currentPosition: Int) {
        if (buffer.size < currentPosition) {
            // Growth at least doubles: a size-10 buffer needing 11 becomes 20.
            val newSize = maxOf(currentPosition, 2 * buffer.size)
            buffer = buffer.copyOf(newSize)
        }
    }
}
