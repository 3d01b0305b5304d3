/*
 * Runnable that calls one of three static methods on com.my.target.qk with the stored target and
 * string. Type 0 calls c, type 1 calls b, and any other value calls a.
 */
package unnamed;

public final class QkDispatchTask implements Runnable {
    public final int type;
    public final com.my.target.qk target;
    public final String value;

    public QkDispatchTask(com.my.target.qk target, String value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int type = this.type;
        String value = this.value;
        com.my.target.qk target = this.target;
        switch (type) {
            case 0:
                com.my.target.qk.c(target, value);
                return;
            case 1:
                com.my.target.qk.b(target, value);
                return;
            default:
                com.my.target.qk.a(target, value);
                return;
        }
    }
}
