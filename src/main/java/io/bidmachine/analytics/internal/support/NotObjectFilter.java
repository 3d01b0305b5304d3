/*
 * Applies the same test as NotObjectChainFilter, false only for java.lang.Object; getCachedFields
 * applies it to the superclass chain so Object's own declared fields are never gathered.
 */
package io.bidmachine.analytics.internal.support;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NotObjectFilter extends Lambda implements Function1 {
    public static final NotObjectFilter INSTANCE = new NotObjectFilter();

    public NotObjectFilter() {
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
