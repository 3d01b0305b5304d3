/*
 * Adapts three callback interfaces onto one yads.rw1 listener. Each error argument is cast to
 * yads.d24 before it is forwarded, so an error of any other type fails with ClassCastException.
 */
package unnamed;

public final class AdEventForwarder implements yads.e03, yads.ww1, yads.d03 {

    public final yads.rw1 listener;

    public AdEventForwarder(yads.rw1 listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object error, yads.s42 ad) {
        this.listener.a((yads.d24) error, ad);
    }

    public void b(yads.vw1 ad) {
        this.listener.b(ad);
    }

    @Override
    public void invoke(Object error) {
        this.listener.b((yads.d24) error);
    }
}
