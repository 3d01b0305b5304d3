package io.bidmachine.analytics.internal.support;

import unnamed.ArraySequences;
import unnamed.BaseLambda;
import unnamed.CoroutineScopeMarker;
import unnamed.LazySequence;

/**
 * Gives only the fields declared on the class itself; the superclass walk supplies inherited ones.
 */
final class DeclaredFieldsMapper extends BaseLambda implements CoroutineScopeMarker {
    public static final DeclaredFieldsMapper INSTANCE = new DeclaredFieldsMapper();

    public DeclaredFieldsMapper() {
        super(1);
    }

    public final LazySequence invoke(final Class<?> cls) {
        return ArraySequences.asSequence(cls.getDeclaredFields());
    }

    @Override
    public Object invoke(Object cls) {
        return invoke((Class<?>) cls);
    }
}
