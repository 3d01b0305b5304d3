package io.bidmachine.analytics.internal.support;

import unnamed.BaseLambda;
import unnamed.CoroutineScopeMarker;

/**
 * Formatter for the placeholder join that maps every element to "?", whatever its value.
 */
final class PlaceholderFormatter extends BaseLambda implements CoroutineScopeMarker {
    public static final PlaceholderFormatter INSTANCE = new PlaceholderFormatter();

    public PlaceholderFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Object item) {
        return "?";
    }
}
