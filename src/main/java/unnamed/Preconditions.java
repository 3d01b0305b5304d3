/*
 * Static helpers that throw IllegalArgumentException, IllegalStateException or
 * IndexOutOfBoundsException carrying the given message.
 */
package unnamed;

// Every helper here always throws.
public abstract class Preconditions {
    public Preconditions() {
    }

    public static final void requireArgument(final String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The Void return type lets a call sit where an expression is expected, yet no value is ever
     * returned.
     */
    public static final Void argumentFailure(final String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void requireState(final String message) {
        throw new IllegalStateException(message);
    }

    public static final Void stateFailure(final String message) {
        throw new IllegalStateException(message);
    }

    public static final void requireIndex(final String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
