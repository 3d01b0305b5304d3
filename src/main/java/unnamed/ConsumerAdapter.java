/*
 * Routes each value passed to a onto a method of target chosen by kind. Kinds 0 and 1 cast the
 * value to Boolean and call a or b. Kind 2 casts to f3 and calls b, and any other kind casts to f3
 * and calls a.
 */
package unnamed;

public final class ConsumerAdapter implements com.my.tracker.obfuscated.v {
    public final int kind;

    public final com.my.tracker.obfuscated.m2 target;

    public ConsumerAdapter(com.my.tracker.obfuscated.m2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                target.a((Boolean) obj);
                return;
            case 1:
                target.b((Boolean) obj);
                return;
            case 2:
                target.b((com.my.tracker.obfuscated.f3) obj);
                return;
            default:
                target.a((com.my.tracker.obfuscated.f3) obj);
                return;
        }
    }
}
