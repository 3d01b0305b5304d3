/*
 * Base class whose two queries both answer false unless a subclass overrides them.
 */
package unnamed;

public abstract class CapabilityFlags {
  /**
   * The argument is never read, so the answer is false for any array, empty or null.
   */
  public boolean supportsAll(int[] values) {
    return false;
  }

  public boolean isEnabled() {
    return false;
  }
}
