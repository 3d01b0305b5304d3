/*
 * Calls the delegate's refresh, skipping it when ActivityUtils reports the delegate's activity
 * invalid.
 */
package sg.bigo.ads.ui;

import sg.bigo.ads.lifecycle.ActivityUtils;

public final class RefreshRunnable implements Runnable {
    public final AdViewController controller;

    public RefreshRunnable(AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (ActivityUtils.isInvalid(this.controller.state.delegate.activity)) {
            return;
        }

        this.controller.state.delegate.refresh();
    }

}
