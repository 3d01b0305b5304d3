/*
 * Checked exception that only pairs a message with a cause through Exception's constructor.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
