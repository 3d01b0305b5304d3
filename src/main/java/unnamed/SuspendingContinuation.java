/*
 * Holds resumption state for AsyncSource.awaitResult. invokeSuspend stores the result, sets the
 * sign bit of label and calls awaitResult again with this continuation and the owner.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public Object result;
    public AsyncSource pendingState;
    public int label;
    public TaskHandle pendingJob;
    public final AsyncSource owner;

    public SuspendingContinuation(AsyncSource owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AsyncSource.awaitResult(this.owner, null, this);
    }
}
