/*
 * Forwards a state change to a popup: it calls the popup's activation handler when the state turns
 * active and its deactivation handler otherwise.
 */
package sg.bigo.ads.popup;

import sg.bigo.ads.callback.StateCallback;

public final class VisibilityListener extends StateCallback {

    public final BasePopup owner;

    public VisibilityListener(BasePopup popup) {
        owner = popup;
    }

    @Override
    public final void onStateChanged(boolean active) {
        if (active) {
            owner.onActivated();
        } else {
            owner.onDeactivated();
        }
    }
}
