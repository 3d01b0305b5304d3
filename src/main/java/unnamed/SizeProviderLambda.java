/*
 * Supplies one measurement from sizeSource.bounds on each call: kind 0 gives x, kind 1 gives y,
 * and any other kind gives end minus start.
 */
package unnamed;

public final class SizeProviderLambda implements Alignment2 {
    public final int kind;
    public final SizeSource sizeSource;

    public SizeProviderLambda(SizeSource sizeSource, int i) {
        this.kind = i;
        this.sizeSource = sizeSource;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SizeSource sizeSource = this.sizeSource;
        switch (i) {
            case 0:
                return sizeSource.bounds.getX();
            case 1:
                return sizeSource.bounds.getY();
            default:
                // The difference is cast to float, so start 10 and end 35 yield 25.0; bounds are
                // read on every call, not cached.
                return (float) (sizeSource.bounds.getEnd() - sizeSource.bounds.getStart());
        }
    }
}
