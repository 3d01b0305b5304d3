/*
 * Returns a value chosen by kind: kind 0 throws NullPointerException through throw null, and any
 * other kind returns composer.currentValue(). The constructor that takes a CompositionMarker
 * ignores the marker and sets kind to 0.
 */
package unnamed;

public final class SwitchSupplier implements Alignment2 {
    public final int kind;
    public final ValueComposer this$0;

    public SwitchSupplier(ValueComposer composer, CompositionMarker compositionMarker) {
        this.kind = 0;
        this.this$0 = composer;
    }

    public SwitchSupplier(int i, ValueComposer composer) {
        this.kind = i;
        this.this$0 = composer;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ValueComposer composer = this.this$0;
        switch (i) {
            case 0:
                throw null;
            case 1:
                return composer.currentValue();
            default:
                return composer.currentValue();
        }
    }
}
