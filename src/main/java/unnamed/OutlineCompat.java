/*
 * Static helper that passes a path straight to Outline.setConvexPath on the given outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineCompat {

    public static void applyConvexPath(@NonNull Outline dst, @NonNull Path src) {
        dst.setConvexPath(src);
    }
}
