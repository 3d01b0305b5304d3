/*
 * Resumption frame for TypeSwitchWrapper.fetch: on resume it stores the result, sets the sign bit
 * of label, and calls fetch again with 0 and itself. It passes the suspension marker through and
 * wraps any other value in a ResultBox.
 */
package unnamed;

public final class ProcessSuspendContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final TypeSwitchWrapper owner;

    public ProcessSuspendContinuation(TypeSwitchWrapper owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object value = this.owner.fetch(0, this);
        if (value == CoroutineSignals.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }
}
