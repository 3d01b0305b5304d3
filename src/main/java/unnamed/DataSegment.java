/*
 * Segment seeker that passes every constructor argument to its parent unchanged and adds a helper
 * that reads a big-endian int.
 */
package unnamed;

public final class DataSegment extends SegmentSeeker {
    public DataSegment(SeekConverter dataspec, SeekSource datasource, long bytesStart, long bytesEnd, long injectableBytes, long streamId, long bytesIn, int state) {
        super(dataspec, datasource, bytesStart, bytesEnd, injectableBytes, streamId, bytesIn, state);
    }

    /**
     * Reads src[readbytes] through src[readbytes+3], most significant first; e.g. bytes 0x00 0x00
     * 0x01 0x02 give 258.
     */
    public static int readIntBigEndian(int readbytes, byte[] src) {
        return (src[readbytes] & 255) << 24 | (src[readbytes + 1] & 255) << 16 | (src[readbytes + 2] & 255) << 8 | src[readbytes + 3] & 255;
    }
}
