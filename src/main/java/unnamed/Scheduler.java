/*
 * Schedules work described by a TypeSwitchWrapper and returns its ScheduledFuture for tracking or
 * cancelling.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(TypeSwitchWrapper typeSwitcher);
}
