/*
 * Continuation frame for ComponentState.applyLayout: L$0 to L$2 keep the view, insets and bounds
 * across a suspension, and invokeSuspend sets label's sign bit and re-enters applyLayout with
 * placeholder arguments.
 */
package unnamed;

import android.view.View;

public final class LayoutContinuation extends Continuation2 {
    public View L$0;
    public InsetsState L$1;
    public ViewBounds L$2;
    public Object result;
    public final ComponentState this$0;
    public int label;

    public LayoutContinuation(ComponentState modifiedComponent, Continuation2 continuation) {
        super(continuation);
        this.this$0 = modifiedComponent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyLayout(null, null, null, false, this);
    }
}
