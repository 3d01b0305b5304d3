/*
 * An ad listener that overrides nothing, so every ad event gets the base class's default handling.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public final class EmptyAdListener extends AdListener {
}
