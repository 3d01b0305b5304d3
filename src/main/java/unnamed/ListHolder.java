/*
 * Holds a list inside an ItemListBase subclass; a null list is rejected with NullPointerException
 * through throw null.
 */
package unnamed;

import java.util.List;

public final class ListHolder extends ItemListBase {
    public final List items;

    public ListHolder(List list) {
        super();
        if (list != null) {
            this.items = list;
            return;
        }
        throw null;
    }
}
