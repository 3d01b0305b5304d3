/*
 * Adds no behaviour to HandlerScheduler. It only exposes the Handler and Looper constructors.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerExecutor extends HandlerScheduler {
    public HandlerExecutor(Handler handler) {
        super(handler);
    }

    public HandlerExecutor(Looper looper) {
        super(looper);
    }
}
