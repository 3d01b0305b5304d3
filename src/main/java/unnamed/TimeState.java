/*
 * Holds one mutable lastTimeUs, which the readers and writers created from it share; the int
 * constructor leaves it 0, not MIN_VALUE.
 */
package unnamed;

public final class TimeState {
    public long lastTimeUs;

    public TimeState() {
        lastTimeUs = Long.MIN_VALUE;
    }

    public SdkBootstrap createReader() {
        return new SdkBootstrap(this);
    }

    public TimeStateWriter createWriter() {
        return new TimeStateWriter(this);
    }

    public TimeState(int i) {}
}
