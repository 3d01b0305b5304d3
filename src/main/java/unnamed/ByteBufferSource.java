/*
 * Wraps one ByteBuffer and uses it in two ways: read, readByte, readUnsignedShort and skip use it
 * as a sequential source that all advance the same position, and updateDigest uses it as scratch
 * space to serialize a number into a MessageDigest after a key. The kind code chosen at
 * construction sets the buffer's byte order or size and whether updateDigest expects a Long or an
 * Integer. Only the digest path synchronizes on the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferSource implements DigestKeyUpdater, ByteReader, DigestUpdater {
    public final int kind;
    public final ByteBuffer buffer;

    public ByteBufferSource(int i, ByteBuffer byteBuffer) {
        this.kind = i;
        // Kind 1 forces big-endian order on the supplied buffer; other kinds keep whatever order
        // it already has.
        switch (i) {
            case 1:
                this.buffer = byteBuffer;
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                return;
            default:
                this.buffer = byteBuffer;
                return;
        }
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        switch (this.kind) {
            case 2:
                Long l = (Long) obj;
                messageDigest.update(bArr);
                ByteBuffer byteBuffer = this.buffer;
                // Position is reset under the lock so concurrent digests cannot interleave their
                // writes; putLong fills bytes 0 to 7, and array() hands the whole backing array to
                // the digest.
                synchronized (byteBuffer) {
                    byteBuffer.position(0);
                    messageDigest.update(byteBuffer.putLong(l.longValue()).array());
                }
                return;
            default:
                Integer num = (Integer) obj;
                // A null Integer leaves the digest untouched, not even adding the key bytes.
                if (num != null) {
                    messageDigest.update(bArr);
                    ByteBuffer byteBuffer2 = this.buffer;
                    synchronized (byteBuffer2) {
                        byteBuffer2.position(0);
                        messageDigest.update(byteBuffer2.putInt(num.intValue()).array());
                    }
                    return;
                }
                return;
        }
    }

    public ByteBufferSource(int i) {
        this.kind = i;
        // Kind 3 gets a 4-byte scratch buffer, sized for an int; every other kind gets 8 bytes,
        // enough for a long.
        switch (i) {
            case 3:
                this.buffer = ByteBuffer.allocate(4);
                return;
            case 1:
            case 2:
            default:
                this.buffer = ByteBuffer.allocate(8);
                return;
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int read(int i, byte[] bArr) {
        ByteBuffer byteBuffer = this.buffer;
        // Copies at most i bytes into the start of bArr; when nothing remains, or i is 0, it
        // returns -1 rather than 0.
        int min = Math.min(i, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public final Object getBuffer() {
        ByteBuffer byteBuffer = this.buffer;
        // Rewinds and returns the same buffer object, so the caller sees the whole contents and
        // later reads restart from the beginning.
        byteBuffer.position(0);
        return byteBuffer;
    }

    @Override
    public final short readByte() throws ReadException {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.remaining() < 1) {
            throw new ReadException();
        }
        // Masks to 0..255 so that bytes above 0x7F are not sign-extended.
        return (short) (byteBuffer.get() & 255);
    }

    @Override
    public final int readUnsignedShort() throws ReadException {
        // Big-endian: the first byte is the high one, so 0x12 followed by 0x34 gives 0x1234, which
        // is 4660.
        int high = readByte() << 8;
        return readByte() | high;
    }

    @Override
    public final long skip(long j) {
        ByteBuffer byteBuffer = this.buffer;
        // Clamps to the remaining bytes and returns how far the position actually moved.
        int min = (int) Math.min(byteBuffer.remaining(), j);
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }
}
