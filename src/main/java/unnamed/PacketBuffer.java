/*
 * A mutable record for one packet: a timestamp, a byte array with an offset and length, a
 * completion flag and a flags value.
 */
package unnamed;

public final class PacketBuffer {
    public long timestamp;
    public byte[] data;
    public int offset;
    public int length;
    public boolean complete;
    public int flags;
}
