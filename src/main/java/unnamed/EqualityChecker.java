/*
 * Strategy that decides whether two given objects count as equal.
 */
package unnamed;

public interface EqualityChecker {
   boolean areEqual(Object first, Object second);
}
