/*
 * Adapts one of several kinds of target to Iterable. The kind fixed at construction decides how
 * target is cast and which iterator wraps it. Each call to iterator casts target again.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, IterableMarker {
    public final int kind;
    public final Object target;

    public ArrayIterable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Iterator iterator() {
        // A kind that does not match target's actual type throws ClassCastException here. Any kind
        // other than 0, 1 or 2 treats target as a Chain.
        switch (kind) {
            case 0:
                Object[] array1 = (Object[]) target;
                return Closeables.arrayIterator(array1);
            case 1:
                ArrayHolder holder = (ArrayHolder) target;
                Object[] array = (Object[]) holder.values;
                // Kind 1 reads the holder's values field at call time, so it iterates whatever
                // array the holder holds then.
                return new ArrayIteratorWrapper(Closeables.arrayIterator(array));
            case 2:
                Source source1 = (Source) target;
                return new SourceIterator(source1);
            default:
                Chain chain = (Chain) target;
                return new ChainIterator(chain);
        }
    }
}
