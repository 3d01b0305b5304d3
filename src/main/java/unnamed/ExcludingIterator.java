/*
 * Yields every element of owner.d, then the elements of owner.e that owner.d does not contain, so
 * an element held by both appears once. With d = {1, 2} and e = {2, 3}, the order is 1, 2, 3.
 */
package unnamed;

import java.util.Iterator;

public final class ExcludingIterator extends p1 {
    public final zx7 owner;
    public final Iterator primary;
    public final Iterator secondary;

    public ExcludingIterator(zx7 owner) {
        this.owner = owner;
        this.primary = owner.d.iterator();
        this.secondary = owner.e.iterator();
    }

    @Override
    public final Object b() {
        Iterator iterator;
        Iterator primaryIterator = this.primary;
        if (primaryIterator.hasNext()) {
            return primaryIterator.next();
        }
        do {
            iterator = this.secondary;
            if (!iterator.hasNext()) {
                // No more elements: mark the iteration as finished.
                this.e = 3;
                return null;
            }
            Object next = iterator.next();
            // owner.d itself is queried at each step, not a copy taken at construction.
            if (!this.owner.d.contains(next)) {
                return next;
            }
        } while (true);
    }
}
