/*
 * Registers a fresh lifecycle callbacks object on the given activity, throwing first if the
 * activity is null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleRegistrar {
    public static void register(Activity activity) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new LifecycleCallbacks.Callbacks());
    }
}
