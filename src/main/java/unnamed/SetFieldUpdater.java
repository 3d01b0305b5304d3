/*
 * Lock-based way to update an AggregateState. Both operations synchronize on the state object, so
 * they are atomic with respect to each other and to other code that locks that object.
 */
package unnamed;

import java.util.Set;

public final class SetFieldUpdater extends AtomicUpdaterBase {
    @Override
    public final void compareAndSetSeenExceptions(AggregateState state, Set update) {
        synchronized (state) {
            // The set is stored only once; later calls are ignored, so the first writer wins.
            if (state.seenExceptions == null) {
                state.seenExceptions = update;
            }
        }
    }

    @Override
    public final int decrementAndGetRemainingCount(AggregateState state) {
        int remaining;
        synchronized (state) {
            // Returns the new count; for example, remaining 3 becomes 2 and 2 is returned. There
            // is no floor at zero.
            remaining = state.remaining - 1;
            state.remaining = remaining;
        }
        return remaining;
    }

    public SetFieldUpdater(int i) {
        super(i);
    }
}
