/*
 * Shared probe that returns the platform SDK extension version for Android S; SdkExtensions exists
 * only from Android R.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionsProbe {
    public static final SdkExtensionsProbe INSTANCE = new SdkExtensionsProbe();

    public final int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
