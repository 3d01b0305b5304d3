package io.bidmachine.analytics.internal.support;

import unnamed.BaseLambda;
import unnamed.CoroutineScopeMarker;

/**
 * Step function for the superclass chain used by getCachedHierarchy; a null result ends the chain.
 */
final class SuperclassChainMapper extends BaseLambda implements CoroutineScopeMarker {
    public static final SuperclassChainMapper INSTANCE = new SuperclassChainMapper();

    public SuperclassChainMapper() {
        super(1);
    }

    public final Class<?> invoke(final Class<?> cls) {
        return cls.getSuperclass();
    }

    @Override
    public Object invoke(Object cls) {
        return invoke((Class<?>) cls);
    }
}
