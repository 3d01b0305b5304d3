/*
 * Runnable that hands a pair's Integer first element and PairPayload second element, plus a
 * callback, to the listener of the owner's session. Mode 0 calls onEventPrimary; any other mode
 * calls onEventSecondary. A null first element throws NullPointerException when it is unboxed.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatch implements Runnable {
    public final int mode;
    public final DispatchHost owner;
    public final Pair pair;
    public final PairCallback callback;

    public PairDispatch(DispatchHost owner, Pair pair, PairCallback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.pair = pair;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PairCallback callback = this.callback;
        Pair pair = this.pair;
        DispatchHost owner = this.owner;
        switch (i) {
            case 0:
                PairListener listener = (PairListener) owner.session.listener;
                int intValue = ((Integer) pair.first).intValue();
                PairPayload payload = (PairPayload) pair.second;
                // Only the primary path null-checks the payload before calling the listener.
                payload.getClass();
                listener.onEventPrimary(intValue, payload, callback);
                break;
            default:
                ((PairListener) owner.session.listener).onEventSecondary(((Integer) pair.first).intValue(), (PairPayload) pair.second, callback);
                break;
        }
    }
}
