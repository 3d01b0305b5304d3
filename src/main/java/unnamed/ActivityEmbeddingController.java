/*
 * Checks the window extensions version before building an activity-embedding controller. Below
 * version 6 it logs the required and actual versions and throws. Otherwise it creates an embedding
 * callback bound to this controller.
 */
package unnamed;

import android.util.ArrayMap;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

import java.util.concurrent.locks.ReentrantLock;

public final class ActivityEmbeddingController {

    public final ReentrantLock lock = new ReentrantLock();

    public final ArrayMap callbacks = new ArrayMap();

    public ActivityEmbeddingController(ActivityEmbeddingComponent activityEmbeddingComponent) {
        int version = ExtensionVersions.current();
        if (version < 6) {
            Log2.error(StringUtils.concat(6, version, "This API requires extension version ", ", but the device is on "));
            throw null;
        }
        Consumer consumer = (Consumer) new EmbeddingCallback(this);
    }
}
