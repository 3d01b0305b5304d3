package unnamed;

/**
 * Callback with a single no-argument action.
 */
public interface ActionCallback {
    void onAction();
}
