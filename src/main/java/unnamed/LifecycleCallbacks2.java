/*
 * Callback interface with start and stop notifications only.
 */
package unnamed;

public interface LifecycleCallbacks2 {

    void onStart();

    void onStop();
}
