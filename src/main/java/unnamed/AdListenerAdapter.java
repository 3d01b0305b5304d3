/*
 * Declares an AdListener subclass that overrides none of the parent's callbacks.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public final class AdListenerAdapter extends AdListener {}
