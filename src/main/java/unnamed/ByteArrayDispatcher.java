/*
 * Adapts a byte-array consumer to ObjectFunction: apply casts its input to byte[] and passes it to
 * sink.a with a new gs3, using false for mode 0 and true for every other mode, and always returns
 * null.
 */
package unnamed;

public final class ByteArrayDispatcher implements ObjectFunction {
    public final int mode;
    public final ads_mobile_sdk.k43 sink;

    public ByteArrayDispatcher(ads_mobile_sdk.k43 sink, int mode) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override
    public final Object apply(Object input) {
        byte[] bytes = (byte[]) input;
        switch (mode) {
            case 0:
                sink.a(new ads_mobile_sdk.gs3(), bytes, false);
                return null;
            default:
                sink.a(new ads_mobile_sdk.gs3(), bytes, true);
                return null;
        }
    }
}
