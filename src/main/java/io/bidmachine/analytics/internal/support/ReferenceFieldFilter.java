/*
 * Keeps a field only when its declared type is a reference type other than an enum or String, so
 * the graph walk follows only fields that can hold nested objects. Boxed types and interface or
 * Object types still pass; if such a field holds a String at run time, ObjectGraphWalker filters
 * it out by class name.
 */
package io.bidmachine.analytics.internal.support;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ReferenceFieldFilter extends Lambda implements Function1 {
    public static final ReferenceFieldFilter INSTANCE = new ReferenceFieldFilter();

    public ReferenceFieldFilter() {
        super(1);
    }

    public final Boolean invoke(final Field field) {
        return (
            (
                (
                    !field.getType().isPrimitive())
                        && (
                            !field.getType().isEnum())
                ) && !Intrinsics.areEqual(field.getType(), String.class)
        );
    }

    @Override
    public Object invoke(Object field) {
        return invoke((Field) field);
    }
}
