/*
 * Forwards value to the d2a listener held in owner.t and picks the listener method by variant: c
 * for 0 and a for any other number.
 */
package unnamed;

public final class CallbackDispatcher implements r3b {
    public final int variant;
    public final c2a owner;
    public final Integer value;

    public CallbackDispatcher(c2a owner, Integer value, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void t() {
        int variant = this.variant;
        Integer value = this.value;
        c2a owner = this.owner;
        switch (variant) {
            case 0:
                // owner.t is read at each call, so a listener set or cleared later is honoured,
                // and a null listener makes the call do nothing.
                d2a listener = owner.t;
                if (listener != null) {
                    listener.c(value);
                    return;
                }
                return;
            default:
                d2a otherListener = owner.t;
                if (otherListener != null) {
                    otherListener.a(value);
                    return;
                }
                return;
        }
    }
}
