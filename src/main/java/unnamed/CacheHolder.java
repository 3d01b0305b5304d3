/*
 * Holds one shared SessionScope backed by a BoundedPool sized 20.
 */
package unnamed;

public abstract class CacheHolder {
   public static final SessionScope cache = new SessionScope(new BoundedPool(20));
}
