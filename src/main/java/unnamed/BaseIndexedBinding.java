/*
 * Base class for od9 implementations that pairs an int index with an ed9 value, both fixed at
 * construction.
 */
package unnamed;

public abstract class BaseIndexedBinding implements od9 {
  public final int index;
  public final ed9 descriptor;

  public BaseIndexedBinding(int index, ed9 descriptor) {
    this.index = index;
    this.descriptor = descriptor;
  }
}
