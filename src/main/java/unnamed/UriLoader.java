package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Loads data from a Uri.
 */
public interface UriLoader {

   /** Checks whether this loader can handle the given uri. */
   boolean canHandle(Uri uri);

   /** Loads the given uri and reports to the given callback. */
   void load(Context context, Uri uri, LoadCallback consumer);
}
