/*
 * Continuation frame for OperatorFlow.emit: invokeSuspend stores the resumed result, sets label's
 * sign bit and re-enters emit with a null value and this frame.
 */
package unnamed;

public final class EmitContinuation2 extends Continuation2 {
    public Object result;
    public final OperatorFlow this$0;
    public int label;

    public EmitContinuation2(OperatorFlow operatorFlow, ig1 continuation) {
        super(continuation);
        this.this$0 = operatorFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
