/*
 * Immutable holder for a type code, a byte array and an enabled flag; the array is stored as
 * passed in, not copied.
 */
package unnamed;

public final class ByteBlock {

    public final int type;

    public final byte[] data;

    public final boolean enabled;

    public ByteBlock(int type, byte[] data, boolean enabled) {
        this.type = type;
        this.data = data;
        this.enabled = enabled;
    }
}
