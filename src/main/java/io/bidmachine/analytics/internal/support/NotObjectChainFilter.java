package io.bidmachine.analytics.internal.support;

import unnamed.BaseLambda;
import unnamed.CoroutineScopeMarker;
import unnamed.Objects2;

/**
 * Ends the hierarchy walk before Object, whose interface list is empty anyway.
 */
final class NotObjectChainFilter extends BaseLambda implements CoroutineScopeMarker {
    public static final NotObjectChainFilter INSTANCE = new NotObjectChainFilter();

    public NotObjectChainFilter() {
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
