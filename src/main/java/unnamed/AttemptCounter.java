/*
 * Holds a shared atomic integer counter that starts at 8 when built with a long argument and at 0
 * otherwise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class AttemptCounter {

    public final AtomicInteger counter;

    public AttemptCounter(long ignored) {
        counter = new AtomicInteger(8);
        new AtomicLong(System.nanoTime());
    }

    public AttemptCounter() {
        counter = new AtomicInteger(0);
    }
}
