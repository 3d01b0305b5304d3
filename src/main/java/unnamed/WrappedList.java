/*
 * List that also exposes its underlying elements and an associated value.
 */
package unnamed;

import java.util.List;

public interface WrappedList extends List {
    List getUnderlyingElements();

    Object getValue();
}
