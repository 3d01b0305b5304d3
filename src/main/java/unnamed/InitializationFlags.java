/*
 * Holds a single static AtomicBoolean, starting false, shared by all callers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitializationFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
