/*
 * Bidirectional iterator over a BaseReadOnlyList that starts at a caller-chosen position. Forward
 * movement comes from BaseListIterator. This class adds backward movement and rejects add and set
 * with UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends BaseListIterator implements ListIterator {
    public final BaseReadOnlyList list;

    public ReadOnlyListIterator(BaseReadOnlyList source, int startIndex) {
        // The base starts at 0. index is overwritten with startIndex only after checkPositionIndex
        // has been called with the list size.
        super(source, 0);
        this.list = source;
        ReadOnlyListCompanion companion = BaseReadOnlyList.Companion;
        int size = source.size();
        companion.getClass();
        ReadOnlyListCompanion.checkPositionIndex(startIndex, size);
        this.index = startIndex;
    }

    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public final int nextIndex() {
        return this.index;
    }

    /**
     * Decrements index and then reads at the new index. From index 2, it returns element 1 and
     * leaves index at 1.
     */
    public final Object previous() {
        if (hasPrevious()) {
            int previousIndex = this.index - 1;
            this.index = previousIndex;
            return this.list.get(previousIndex);
        }
        // At index 0, Errors.noSuchElement is called instead of reading. The null return is
        // reached only if that call returns.
        Errors.noSuchElement();
        return null;
    }

    /**
     * Returns -1 when positioned at the start of the list.
     */
    public final int previousIndex() {
        return this.index - 1;
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
