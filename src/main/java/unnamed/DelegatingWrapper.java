/*
 * Holds a single final Delegate reference assigned once at construction.
 */
package unnamed;

public final class DelegatingWrapper {
    public final Delegate delegate;

    public DelegatingWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
