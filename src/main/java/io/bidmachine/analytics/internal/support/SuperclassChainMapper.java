/*
 * Maps a class to its direct superclass, which is null for Object, interfaces and primitive types;
 * getCachedHierarchy applies it repeatedly from a start class to produce the superclass chain.
 */
package io.bidmachine.analytics.internal.support;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class SuperclassChainMapper extends Lambda implements Function1 {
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
