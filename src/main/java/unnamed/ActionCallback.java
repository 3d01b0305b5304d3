/*
 * Stores a w0 value and a kind code; invoke() passes the stored value to one of four static w0
 * methods picked by kind and returns that result.
 */
package unnamed;

import com.chartboost.sdk.impl.w0;

public final class ActionCallback implements BrushSpec {
    public final int kind;
    public final w0 layout;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return w0.d(this.layout);
            case 1:
                return w0.a(this.layout);
            case 2:
                return w0.b(this.layout);
            default:
                // Every kind other than 0, 1 or 2, negatives included, lands here.
                return w0.c(this.layout);
        }
    }

    public ActionCallback(w0 layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    public interface Callback {
        void onAction();
    }
}
