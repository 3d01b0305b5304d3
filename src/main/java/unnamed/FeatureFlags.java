/*
 * Holds two shared atomic boolean flags, each initialised to false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FeatureFlags {
    public static final AtomicBoolean first = new AtomicBoolean(false);
    public static final AtomicBoolean second = new AtomicBoolean(false);
}
