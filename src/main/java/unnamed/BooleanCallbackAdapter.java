/*
 * Forwards each boolean callback to a static method on the owner, chosen by mode: mode 0 goes to
 * be.d and every other mode goes to be.g.
 */
package unnamed;

public final class BooleanCallbackAdapter implements com.my.target.k6.b {
    public final com.my.target.be owner;
    public final int mode;

    public BooleanCallbackAdapter(com.my.target.be owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void a(boolean z) {
        switch (this.mode) {
            case 0:
                com.my.target.be.d(this.owner, z);
                break;
            default:
                com.my.target.be.g(this.owner, z);
                break;
        }
    }
}
