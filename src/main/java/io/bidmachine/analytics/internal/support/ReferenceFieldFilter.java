package io.bidmachine.analytics.internal.support;

import java.lang.reflect.Field;

import unnamed.BaseLambda;
import unnamed.CoroutineScopeMarker;
import unnamed.Objects2;

/**
 * Keeps only fields the graph walk can go into: primitives, enums and String are dropped as
 * leaves.
 */
final class ReferenceFieldFilter extends BaseLambda implements CoroutineScopeMarker {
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
                ) && !Objects2.areEqual(field.getType(), String.class)
        );
    }

    @Override
    public Object invoke(Object field) {
        return invoke((Field) field);
    }
}
