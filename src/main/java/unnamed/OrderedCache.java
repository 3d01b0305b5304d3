/*
 * Extends BaseStore with one LinkedHashMap that keeps entries in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedCache extends BaseStore {
  public final LinkedHashMap map = new LinkedHashMap<>();
}
