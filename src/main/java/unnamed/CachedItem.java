/*
 * Mutable pair of a key and a main-axis size with a readable toString, plus one shared
 * CacheKeyFactory built with argument 0 at class load.
 */
package unnamed;

public final class CachedItem {
  public static final CacheKeyFactory FACTORY;
  public Object key;
  public int mainAxisSize;
  
  static {
    FACTORY = new CacheKeyFactory(0);
  }
  
  @Override
  public final String toString() {
    Object object = this.key;
    int i = this.mainAxisSize;
    return "CachedItem(key=" + object + ", mainAxisSize=" + i + ")";
  }
}
