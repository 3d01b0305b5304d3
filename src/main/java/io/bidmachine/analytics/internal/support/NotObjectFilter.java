package io.bidmachine.analytics.internal.support;

import unnamed.BaseLambda;
import unnamed.CoroutineScopeMarker;
import unnamed.Objects2;

/**
 * Stops the superclass walk at Object, so Object's own members are never gathered.
 */
final class NotObjectFilter extends BaseLambda implements CoroutineScopeMarker {
    public static final NotObjectFilter INSTANCE = new NotObjectFilter();

    public NotObjectFilter() {
        super(1);
    }

    public final Boolean invoke(final Class<?> cls) {
        return !Objects2.areEqual(cls, Object.class);
    }

    @Override
    public Object invoke(Object cls) {
        return invoke((Class<?>) cls);
    }
}
