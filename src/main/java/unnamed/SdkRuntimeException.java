/*
 * db4 subclass offering the three usual constructors: message only, message with cause, and cause
 * only, each forwarded unchanged.
 */
package unnamed;

public final class SdkRuntimeException extends db4 {
  private static final long serialVersionUID = 1;

  public SdkRuntimeException(String str) {
    super(str);
  }

  public SdkRuntimeException(String str, Throwable th) {
    super(str, th);
  }

  public SdkRuntimeException(Throwable th) {
    super(th);
  }
}
