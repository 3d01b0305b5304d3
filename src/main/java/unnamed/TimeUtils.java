/*
 * Measures elapsed milliseconds since a start reading taken from the elapsed-realtime nanosecond
 * clock.
 */
package unnamed;

import android.os.SystemClock;

public abstract class TimeUtils {

    public static final int marker;

    public static final double NANOS_TO_MILLIS;

    static {
        marker = 0;
        NANOS_TO_MILLIS = 1.0d / Math.pow(10.0d, 6.0d);
    }

    /**
     * startNanos must come from SystemClock.elapsedRealtimeNanos for the difference to be
     * meaningful; for example, 2500000 ns later gives 2.5 ms.
     */
    public static double getElapsedMillis(long startNanos) {
        return ((double) (SystemClock.elapsedRealtimeNanos() - startNanos)) * NANOS_TO_MILLIS;
    }
}
