/*
 * Collects bytes in a growing buffer; build returns a copy cut to the written count.
 */
package unnamed

class ExpandableByteArray(private var buffer: ByteArray) : PrimitiveArrayBuilder<ByteArray>() {
  override var position: Int = buffer.size
    private set

  init {
    ensureCapacity(10)
  }

  override fun ensureCapacity(minSize: Int) {
    if (buffer.size < minSize) {
      // Growth doubles the size unless minSize is larger: size 4 asked for 6 becomes 8, and asked
      // for 20 becomes 20.
      val newSize = buffer.size * 2
      buffer = buffer.copyOf(newSize = if (minSize < newSize) newSize else minSize)
    }
  }

  override fun build() = buffer.copyOf(newSize = position)

  internal fun append(b: Byte) {
    ensureCapacity()
    buffer[position++] = b
  }
}
