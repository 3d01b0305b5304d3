/*
 * Steps from a class to its direct superclass for getCachedFields, returning null for Object,
 * interfaces and primitive types; it behaves the same as SuperclassChainMapper.
 */
package io.bidmachine.analytics.internal.support;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class SuperclassMapper extends Lambda implements Function1 {
    public static final SuperclassMapper INSTANCE = new SuperclassMapper();

    public SuperclassMapper() {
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
