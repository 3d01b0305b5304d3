/*
 * An IllegalStateException whose getMessage returns the stored text, while the superclass message
 * stays unset.
 */
package unnamed;

public final class StateMismatchException extends IllegalStateException {
    public final String message;

    public StateMismatchException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
