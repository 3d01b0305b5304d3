/*
 * Resumption frame for OperatorFlow.emit: on resume it stores the incoming result, sets the sign
 * bit of label, and calls emit again with a null value and itself as the continuation.
 */
package unnamed;

public final class EmitContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final OperatorFlow owner;

    public EmitContinuation(OperatorFlow owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
