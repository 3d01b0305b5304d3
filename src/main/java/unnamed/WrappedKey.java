/*
 * Key pairing a wrapped CommonUtils with an int code; equality and hashing both use the two
 * values.
 */
package unnamed;

public final class WrappedKey extends CommonUtils {

  public final CommonUtils wrapped;
  public final int keyCode;

  public WrappedKey(CommonUtils wrapped, int keyCode) {
    this.wrapped = wrapped;
    this.keyCode = keyCode;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof  WrappedKey) {
      WrappedKey other =  (WrappedKey) obj;
      return other.wrapped.equals(wrapped) && other.keyCode == keyCode;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: a wrapped hash of 10 and code 2 give 10 + 62 = 72.
    return wrapped.hashCode() + keyCode * 31;
  }
}
