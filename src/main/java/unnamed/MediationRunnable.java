/*
 * A Runnable that defers one of two static calls on a mediation adapter. Each call receives the
 * adapter, container, callback and activity captured at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public final class MediationRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.mediation.h adapter;
    public final ViewGroup container;
    public final MediationCallback callback;
    public final Activity activity;

    public MediationRunnable(com.applovin.impl.mediation.h adapter2, ViewGroup container2, MediationCallback callback2, Activity activity2, int mode) {
        this.mode = mode;
        this.adapter = adapter2;
        this.container = container2;
        this.callback = callback2;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        Activity activity2 = this.activity;
        MediationCallback callback2 = this.callback;
        ViewGroup container2 = this.container;
        com.applovin.impl.mediation.h adapter2 = this.adapter;
        // Mode 0 selects the first call; any other value, not only 1, takes the default branch.
        switch (this.mode) {
            case 0:
                com.applovin.impl.mediation.h.e(adapter2, container2, callback2, activity2);
                return;
            default:
                com.applovin.impl.mediation.h.a(adapter2, container2, callback2, activity2);
                return;
        }
    }
}
