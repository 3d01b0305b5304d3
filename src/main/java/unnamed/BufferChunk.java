/*
 * Holds a ByteBuffer together with an integer tag; both fields are final and set once.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferChunk {
    public final ByteBuffer buffer;
    public final int tag;

    public BufferChunk(int tag, ByteBuffer buffer) {
        this.tag = tag;
        this.buffer = buffer;
    }
}
