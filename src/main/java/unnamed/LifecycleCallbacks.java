/*
 * Enter and exit hooks that default to no-ops, so implementers override either one.
 */
package unnamed;

public interface LifecycleCallbacks {
    default void onEnter() {
    }

    default void onExit() {
    }
}
