/*
 * Only resolve must be implemented; the other callbacks default to no-ops.
 */
package unnamed;

public interface StateListener {
    default void reset() {
    }

    default void update(LockChecker lockChecker) {
    }

    default void setActive(boolean active) {
    }

    StateResult resolve(StateRequest request);
}
