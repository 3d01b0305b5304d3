/*
 * Implementers must create sessions; the start, request and visibility hooks default to doing
 * nothing.
 */
package unnamed;

public interface SessionCallbacks {
    Session createSession(SessionParams params);

    default void onStart() {
    }

    default void onRequest(SessionRequest request) {
    }

    default void onVisibilityChanged(boolean visible) {
    }
}
