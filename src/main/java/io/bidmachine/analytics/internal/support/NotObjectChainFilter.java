/*
 * Is false only for java.lang.Object; getCachedHierarchy pairs it with the superclass chain so
 * that the walk leaves Object out and ends before reaching it.
 */
package io.bidmachine.analytics.internal.support;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NotObjectChainFilter extends Lambda implements Function1 {
    public static final NotObjectChainFilter INSTANCE = new NotObjectChainFilter();

    public NotObjectChainFilter() {
        super(1);
    }

    public final Boolean invoke(final Class<?> cls) {
        return !Intrinsics.areEqual(cls, Object.class);
    }

    @Override
    public Object invoke(Object cls) {
        return invoke((Class<?>) cls);
    }
}
