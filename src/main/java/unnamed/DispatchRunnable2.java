/*
 * Runnable that sends one parameter map to one of two static methods on Yl, chosen by an action
 * code fixed when the runnable is built.
 */
package unnamed;

import com.inmobi.media.Yl;

import java.util.HashMap;
import java.util.Map;

public final class DispatchRunnable2 implements Runnable {
    public final Map params;
    public final Yl target;
    public final int action;

    @Override
    public final void run() {
        // Action 0 calls a. Every other value, negatives included, calls b.
        switch (this.action) {
            case 0:
                Yl.a(this.target, this.params);
                return;
            default:
                Yl.b(this.target, this.params);
        }
    }

    public DispatchRunnable2(final Yl target, final HashMap params, final int action) {
        this.action = action;
        this.target = target;
        this.params = params;
    }
}
