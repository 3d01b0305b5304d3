/*
 * Keeps a field only when it lacks the static modifier, so getCachedFields collects per-instance
 * state rather than class-level values; the Boolean result fits the generic Function1 contract.
 */
package io.bidmachine.analytics.internal.support;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class NonStaticFieldFilter extends Lambda implements Function1 {
    public static final NonStaticFieldFilter INSTANCE = new NonStaticFieldFilter();

    public NonStaticFieldFilter() {
        super(1);
    }

    public final Boolean invoke(final Field field) {
        return !Modifier.isStatic(field.getModifiers());
    }

    @Override
    public Object invoke(Object field) {
        return invoke((Field) field);
    }
}
