/*
 * Runs one of seven static routines on d2 against the stored target, picked by the kind code fixed
 * at construction, so one Runnable class can stand in for several separate tasks.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.d2 target;

    public ActionRunnable(com.applovin.impl.d2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.applovin.impl.d2 target = this.target;
        // Kinds 0 to 5 map to fixed routines; any other value, including a negative one, falls
        // through to E.
        switch (i) {
            case 0:
                com.applovin.impl.d2.I(target);
                return;
            case 1:
                com.applovin.impl.d2.G(target);
                return;
            case 2:
                com.applovin.impl.d2.H(target);
                return;
            case 3:
                com.applovin.impl.d2.C(target);
                return;
            case 4:
                com.applovin.impl.d2.D(target);
                return;
            case 5:
                com.applovin.impl.d2.J(target);
                return;
            default:
                com.applovin.impl.d2.E(target);
                return;
        }
    }
}
