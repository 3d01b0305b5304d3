/*
 * Extends MediaTimeline with a duration, a sample rate and a mapping from position to
 * microseconds.
 */
package unnamed;

public interface MediaClock extends MediaTimeline {
    long getDurationUs();

    int getSampleRate();

    long getTimeUs(long position);
}
