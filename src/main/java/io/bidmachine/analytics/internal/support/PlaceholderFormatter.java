/*
 * Formats each element for buildPlaceholders by ignoring its value and returning "?", so every
 * entry, null included, becomes one bind placeholder.
 */
package io.bidmachine.analytics.internal.support;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class PlaceholderFormatter extends Lambda implements Function1 {
    public static final PlaceholderFormatter INSTANCE = new PlaceholderFormatter();

    public PlaceholderFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Object item) {
        return "?";
    }
}
