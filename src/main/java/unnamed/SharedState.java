/*
 * Static process-wide slots: an initialized flag starting false, a volatile app instance, a helper
 * and a config.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedState {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static volatile AppInstance instance;

    public static ComposeHelper composeHelper;

    public static AppConfig config;
}
