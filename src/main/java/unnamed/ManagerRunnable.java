/*
 * A Runnable that passes its held manager to one of three static methods on that manager's class.
 * Mode 0 calls d, mode 1 calls e, and any other mode calls b.
 */
package unnamed;

public final class ManagerRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.sdk.m manager;

    public ManagerRunnable(com.applovin.impl.sdk.m manager, int i) {
        this.mode = i;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.sdk.m.d(this.manager);
                return;
            case 1:
                com.applovin.impl.sdk.m.e(this.manager);
                return;
            default:
                com.applovin.impl.sdk.m.b(this.manager);
                return;
        }
    }
}
