/*
 * Runnable that performs one of two actions on the held ComponentActivity, chosen by mode: mode 0
 * invalidates the activity's menu, and any other mode passes the activity to ComponentActivity.e.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ComponentActivityRunnable implements Runnable {
    public final int mode;
    public final ComponentActivity activity;

    public ComponentActivityRunnable(ComponentActivity componentActivity, int i) {
        this.mode = i;
        this.activity = componentActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ComponentActivity componentActivity = this.activity;
        // Only 0 is a separate case, so every other value, negatives included, takes the default
        // branch.
        switch (i) {
            case 0: {
                int ignored = ComponentActivity.g;
                componentActivity.invalidateMenu();
                return;
            }
            default:
                ComponentActivity.e(componentActivity);
                return;
        }
    }
}
