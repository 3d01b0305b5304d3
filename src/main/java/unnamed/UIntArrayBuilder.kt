/*
 * Appends Int values to a growing IntArray that starts as initBuffer, whose whole contents count
 * as already written, and build wraps a copy trimmed to position.
 */
package unnamed

class UIntArrayBuilder(initBuffer: IntArray) : PrimitiveArrayBuilder<Any>() {
    private var buffer = initBuffer
    override var position = buffer.size
        private set

    init { ensureCapacity(10) }

    internal override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            val oldSize = buffer.size
            val newSize = 2 * oldSize
            // Grows to double the old size or the requested capacity, whichever is larger: size 4
            // asking for 10 gives 10, and size 8 asking for 9 gives 16.
            buffer = buffer.copyOf(if (capacity < newSize) newSize else capacity) // grow as needed
        }
    }

    internal fun append(value: Int) {
        ensureCapacity()
        buffer[position++] = value
    }

    internal fun buildArray(): IntArray = buffer.copyOf(position)
    override fun build(): Any = IntArrayData(buildArray())
}
