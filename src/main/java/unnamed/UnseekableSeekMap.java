/*
 * Seek map whose answers ignore the input: time lookups give 0, data end -1, bitrate a fixed
 * negative value.
 */
package unnamed;

public final class UnseekableSeekMap extends SeekMapBase implements StreamSeeker {
    public UnseekableSeekMap(long durationUs) {
        super(durationUs);
    }

    @Override
    public final int getAverageBitrate() {
        return -2147483647;
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getTimeUs(long timeUs) {
        return 0L;
    }
}
