/*
 * Holds a single Throwable in a final field.
 */
package unnamed;

public final class ErrorWrapper  {
    public final Throwable throwable;

    public ErrorWrapper(Throwable throwable) {
        this.throwable = throwable;
    }
}
