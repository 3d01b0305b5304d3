/*
 * Keeps the given scope and an object built on construction; close passes one fixed constant to
 * that object.
 */
package unnamed;

public final class ClosableChannelHolder implements ClosableHandle {
    public final Scope scope;
    public final uj0 closeChannel;

    public ClosableChannelHolder(Scope scope) {
        this.scope = scope;
        closeChannel = su2.b(0, 7, null);
    }

    @Override
    public final void close() {
        closeChannel.a(q49.a);
    }
}
