/*
 * Static helper that forwards a path to Outline.setPath; both arguments must be non-null.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineUtils {
   public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
      outline.setPath(path);
   }
}
