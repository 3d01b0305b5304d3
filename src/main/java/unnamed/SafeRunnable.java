/*
 * Runnable whose run calls execute and passes any Throwable to onError; anything onError throws is
 * discarded.
 */
package unnamed;

public interface SafeRunnable extends Runnable {
    void execute();

    default void onError(final Throwable tr) {
    }

    default void run() {
        try {
            this.execute();
        } catch (final Throwable tr) {
            try {
                this.onError(tr);
            } catch (final Throwable ignored) {
            }
        }
    }
}
