/*
 * Collects UShort values after the initial array's contents; build returns a copy trimmed to the
 * count written.
 */
package unnamed

internal class ShortArrayBuilder(
    private var buffer: UShortArray
) : PrimitiveArrayBuilder<UShortArray>() {
    override var position: Int = buffer.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // Size 10 needing 11 grows to 20; size 0 needing 10 grows to 10.
            val newSize = if (capacity < buffer.size * 2) buffer.size * 2 else capacity
            buffer = buffer.copyOf(newSize)
        }
    }

    internal fun append(value: UShort) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun build(): UShortArray = buffer.copyOf(position)
}
