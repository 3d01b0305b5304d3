/*
 * Wraps a t3 target with an opcode so one Runnable type can run either target.h() for opcode 0 or
 * the static t3.d(target) for any other opcode.
 */
package unnamed;

public final class AppLovinTaskRunnable implements Runnable {
    public final int opcode;
    public final com.applovin.impl.t3 target;

    public AppLovinTaskRunnable(com.applovin.impl.t3 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                target.h();
                return;
            default:
                com.applovin.impl.t3.d(target);
        }
    }
}
