/*
 * Holds a scheduled thread pool, an EnumMap keyed by AdsFormat and a lock object. All three are
 * created once, in the constructor.
 */
package unnamed;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerHolder {
    // One thread fewer than the available processors, kept between 2 and 4.
    public static final int poolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
    public final ScheduledExecutorService scheduler;
    public final EnumMap formats;
    public final Object lock;

    public SchedulerHolder() {
        // The pool is sized by poolSize. For example, 8 processors give min(7, 4) = 4 threads, and
        // 2 processors give max(2, 1) = 2.
        this.scheduler = Executors.newScheduledThreadPool(SchedulerHolder.poolSize);
        this.formats = new EnumMap<>(AdsFormat.class);
        this.lock = new Object();
    }
}
