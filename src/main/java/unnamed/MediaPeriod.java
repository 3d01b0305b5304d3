/*
 * Interface for a loadable period of media, built on SequentialLoader. It is prepared at a
 * microsecond position, exposes its track groups, binds track selections to sample streams, and
 * supports seeking, discontinuity reads and buffer discards.
 */
package unnamed;

public interface MediaPeriod extends SequentialLoader {

    void discardBuffer(long positionUs);

    void maybeThrowPrepareError();

    void prepare(ListenerSource listenerSource, long positionUs);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long seekWithOptions(long positionUs, SeekParams seekParams);

    long selectTracks(TrackChooser[] selections, boolean[] mayRetainStreamFlags, SampleInput[] streams, boolean[] streamResetFlags, long positionUs);

    TrackGroups getTrackGroups();
}
