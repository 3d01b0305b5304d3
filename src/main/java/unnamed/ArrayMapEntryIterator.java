/*
 * Walks the entries of an ay map by position and returns itself from next(), serving as the
 * Map.Entry for the current position. next() advances index and sets entryValid. The entry methods
 * read or write at that index through map.f, map.j and map.i, and remove() deletes through map.h
 * and clears entryValid. An entry method called while entryValid is false goes to n5b.g.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    public boolean entryValid;
    public final ay map;
    public int end;
    public int index;

    public ArrayMapEntryIterator(ay map) {
        this.map = map;
        // end is the last valid position. For d = 3 it is 2, so next() yields positions 0, 1 and
        // 2, and hasNext() turns false once index reaches 2.
        this.end = map.d - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this.entryValid) {
            if ((o instanceof Map.Entry) && f24.n(((Map.Entry) o).getKey(), this.map.f(this.index)) && f24.n(((Map.Entry) o).getValue(), this.map.j(this.index))) {
                return true;
            }
            return false;
        }
        n5b.g("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (this.entryValid) {
            return this.map.f(this.index);
        }
        n5b.g("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.entryValid) {
            return this.map.j(this.index);
        }
        n5b.g("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.end) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.entryValid) {
            n5b.g("This container does not support retaining Map.Entry objects");
            return 0;
        }
        int hashCode;
        Object key = this.map.f(this.index);
        int valueHash = 0;
        if (key != null) {
            hashCode = key.hashCode();
        } else {
            hashCode = 0;
        }
        Object value = this.map.j(this.index);
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Key and value hashes are XORed, with null counting as 0, as the Map.Entry hashCode
        // contract requires.
        return hashCode ^ valueHash;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int nextIndex = this.index + 1;
            this.index = nextIndex;
            this.entryValid = true;
            return this;
        }
        qsa.g();
        return null;
    }

    @Override
    public final void remove() {
        if (this.entryValid) {
            this.map.h(this.index);
            // Both index and end step back by one, so the bound follows the map after the removal
            // and the next call to next() returns to this position.
            this.index--;
            this.end--;
            // A second remove() without a next() in between now reaches iwa.i().
            this.entryValid = false;
        } else {
            iwa.i();
        }
    }

    @Override
    public final Object setValue(Object value) {
        if (this.entryValid) {
            return this.map.i(this.index, value);
        }
        n5b.g("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
