/*
 * Continuation frame for a suspending call to SuspendCalls.execute. On resume it stores the
 * result, sets the sign bit of label as a resume marker, and re-enters execute with null arguments
 * and itself.
 */
package unnamed;

public final class CoroutineStateMachine extends Continuation2 {
    public Object result;
    public int label;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.execute(null, null, this);
    }
}
