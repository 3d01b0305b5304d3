/*
 * Set view over a MapStorage whose kind fixes its role: kind 0 acts as an entry set and kind 1 as
 * a key set. Size comes straight from the map, contains checks entries or keys, and the iterator
 * walks the map's table through eight TypedSlot cursors tagged with the same kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends EntrySetBase {
    public final int kind;
    public final MapStorage map;

    public MapEntrySetView(MapStorage mapStorage, int i) {
        this.kind = i;
        this.map = mapStorage;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry matches when the stored value equals its value. When the stored value
                // is null, the entry's value must also be null and the key must be present, so a
                // missing key and a key mapped to null are told apart.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = this.map.get(entry.getKey());
                if (obj2 != null) {
                    return obj2.equals(entry.getValue());
                }
                if (entry.getValue() != null || !this.map.containsKey(entry.getKey())) {
                    return false;
                }
                return true;
            default:
                // As a key set, membership is a plain key lookup.
                return this.map.containsKey(obj);
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                Table table = this.map.table;
                Slot[] slots = new Slot[8];
                for (int i = 0; i < 8; i++) {
                    slots[i] = new TypedSlot(0);
                }
                return new TableIterator(table, slots);
            default:
                Table table2 = this.map.table;
                Slot[] slots2 = new Slot[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    slots2[i2] = new TypedSlot(1);
                }
                return new TableIterator(table2, slots2);
        }
    }
}
