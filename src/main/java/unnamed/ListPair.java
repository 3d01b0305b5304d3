/*
 * Holds two separate mutable lists, each created empty along with the object.
 */
package unnamed;

import java.util.ArrayList;

public final class ListPair {
    public final ArrayList first = new ArrayList();
    public final ArrayList second = new ArrayList();

    public ListPair() {
    }
}
