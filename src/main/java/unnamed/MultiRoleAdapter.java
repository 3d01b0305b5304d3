/*
 * Implements four callback interfaces over one stored delegate and a mode. a passes the delegate
 * and the target to yads.gd4.a, and o returns the delegate whatever receiver it gets. invoke only
 * casts its argument, to hg when mode is 2 and to ig for any other mode.
 */
package unnamed;

public final class MultiRoleAdapter implements k81, hr4, ir4, yads.kd4 {
    public final int mode;
    public final Object delegate;

    public MultiRoleAdapter(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * The source and value arguments are not kept; only delegate and mode are stored.
     */
    public MultiRoleAdapter(Object source, Object delegate, long value, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public boolean a(yads.zc4 target) {
        return yads.gd4.a(this.delegate, target);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            case 2:
                hg params = (hg) obj;
                params.getClass();
                return;
            default:
                ig params2 = (ig) obj;
                params2.getClass();
                return;
        }
    }

    @Override
    public Object o(x50 receiver) {
        switch (this.mode) {
            default:
                return this.delegate;
        }
    }
}
