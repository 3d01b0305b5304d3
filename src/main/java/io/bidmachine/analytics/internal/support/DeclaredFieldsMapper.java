/*
 * Maps a class to a lazy sequence of the fields it declares itself, of any visibility and static
 * ones included, but none inherited; getCachedFields flat-maps it over a superclass chain to
 * gather a whole hierarchy's fields.
 */
package io.bidmachine.analytics.internal.support;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

final class DeclaredFieldsMapper extends Lambda implements Function1 {
    public static final DeclaredFieldsMapper INSTANCE = new DeclaredFieldsMapper();

    public DeclaredFieldsMapper() {
        super(1);
    }

    public final Sequence invoke(final Class<?> cls) {
        return ArraysKt.asSequence(cls.getDeclaredFields());
    }

    @Override
    public Object invoke(Object cls) {
        return invoke((Class<?>) cls);
    }
}
