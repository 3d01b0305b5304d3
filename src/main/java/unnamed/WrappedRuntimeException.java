/*
 * Unchecked exception with a cause; the one-argument form copies the cause's message and fails on
 * a null cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable exception) {
        super(message, exception);
    }

    public WrappedRuntimeException(Throwable exception) {
        super(exception.getMessage(), exception);
    }
}
