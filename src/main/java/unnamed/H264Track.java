/*
 * Per-track state on top of BaseSampleQueue: two NAL buffers, one built with START_CODE and one
 * with 4, plus mutable flags and counters that start at their defaults.
 */
package unnamed;

public final class H264Track extends BaseSampleQueue {
    public final NalBuffer spsBuffer = new NalBuffer(AnimationUtils2.START_CODE);
    public final NalBuffer ppsBuffer = new NalBuffer(4);
    public boolean pendingSample;
    public boolean prevMarker;
    public int lastSegmentIndex;
    public int outputMode;

    public H264Track(TrackSink output) {
        super(output);
    }
}
