/*
 * Callback that hands AdRequestParams to an implementer through onEvent.
 */
package unnamed;

public interface PlayerCallback {
    void onEvent(AdRequestParams adRequestParams);
}
