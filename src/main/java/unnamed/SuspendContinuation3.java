/*
 * Continuation frame for CoinsAdController.hasValidSession; invokeSuspend stores the resumed
 * result, sets label's sign bit and calls hasValidSession again with this frame.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {
    public Object result;
    public final CoinsAdController this$0;
    public int label;

    public SuspendContinuation3(CoinsAdController coinsAdController, Continuation2 continuation) {
        super(continuation);
        this.this$0 = coinsAdController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasValidSession(this);
    }
}
