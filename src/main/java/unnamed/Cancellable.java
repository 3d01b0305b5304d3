/*
 * Lets a caller ask whether some piece of work has been cancelled.
 */
package unnamed;

public interface Cancellable {
    boolean isCancelled();
}
