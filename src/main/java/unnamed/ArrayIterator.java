/*
 * Walks a MapBuilder's slots as an Iterator, and kind decides what each slot yields. The index
 * fields, the modification check and advance come from BaseMapIterator. Each next call runs the
 * check, reads slot index, stores it in lastIndex, moves index one past it and calls advance
 * before returning.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator extends BaseMapIterator implements Iterator, MutableMarker {
    public final int kind;

    public ArrayIterator(MapBuilder mapBuilder, int i) {
        super(mapBuilder);
        this.kind = i;
    }

    @Override
    public final Object next() {
        // Kind 0 yields a MapEntryRef bound to the slot, kind 1 the key, and any other kind the
        // stored value.
        switch (this.kind) {
            case 0:
                checkForModification();
                int i = this.index;
                MapBuilder mapBuilder = (MapBuilder) this.map;
                // Once index reaches length, Exceptions.noSuchElement is called, and the following
                // return null is reached only if that call returns.
                if (i < mapBuilder.length) {
                    this.index = i + 1;
                    this.lastIndex = i;
                    Object entry = new MapEntryRef(mapBuilder, i);
                    // advance is called after lastIndex and index are updated and before the
                    // result goes back to the caller.
                    advance();
                    return entry;
                }
                Exceptions.noSuchElement();
                return null;
            case 1:
                checkForModification();
                int i2 = this.index;
                MapBuilder mapBuilder2 = (MapBuilder) this.map;
                if (i2 < mapBuilder2.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    Object obj = mapBuilder2.keys[i2];
                    advance();
                    return obj;
                }
                Exceptions.noSuchElement();
                return null;
            default:
                checkForModification();
                int i3 = this.index;
                MapBuilder mapBuilder3 = (MapBuilder) this.map;
                if (i3 < mapBuilder3.length) {
                    this.index = i3 + 1;
                    this.lastIndex = i3;
                    Object[] values = mapBuilder3.values;
                    // getClass throws a NullPointerException when values is null, before any
                    // indexing.
                    values.getClass();
                    Object obj2 = values[this.lastIndex];
                    advance();
                    return obj2;
                }
                Exceptions.noSuchElement();
                return null;
        }
    }
}
