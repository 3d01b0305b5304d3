/*
 * Forwards its argument, cast to yads.ie, together with the stored target and position, to
 * yads.nh0.a in mode 0, yads.nh0.b in mode 1, and yads.nh0.c in any other mode.
 */
package unnamed;

public final class PostInvoker implements yads.d03 {
    public final int mode;
    public final yads.ge target;
    public final int position;

    public PostInvoker(yads.ge target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    /**
     * An argument of another type throws ClassCastException before any handler runs.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                yads.nh0.a(this.target, this.position, (yads.ie) obj);
                break;
            case 1:
                yads.nh0.b(this.target, this.position, (yads.ie) obj);
                break;
            default:
                yads.nh0.c(this.target, this.position, (yads.ie) obj);
                break;
        }
    }
}
