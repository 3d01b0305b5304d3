/*
 * Creates one shared MD5 MessageDigest when the class loads. If MD5 is unavailable, it logs at
 * debug level when that level is enabled and leaves MD5_DIGEST null, so callers must handle null.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5DigestHolder {
    public static final String TAG = KeyHasher.class.getSimpleName();
    /**
     * A MessageDigest instance is not thread-safe, so shared use needs outside synchronization.
     */
    public static final MessageDigest MD5_DIGEST;

    static {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            String tag = TAG;
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable(tag, 3)) {
                Log.d(tag, "Error while instantiating messageDigest", e);
            }
            instance = null;
        }
        MD5_DIGEST = instance;
    }
}
