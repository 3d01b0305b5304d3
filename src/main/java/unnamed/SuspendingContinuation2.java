/*
 * Continuation frame for SuspendCalls.call: on resume it stores the result, sets the sign bit of
 * label, and re-enters call with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public FlowSource flow;
    public Object result;
    public int label;

    public SuspendingContinuation2(ParentContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.call(null, this);
    }
}
