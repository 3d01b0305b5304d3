/*
 * Keeps the state of one suspended StateOwner.resume call: the label plus the saved locals that
 * must survive each suspension.
 */
package unnamed;

public final class ContinuationState2 extends Continuation2 {
    public int label;
    public final StateOwner owner;
    public Object savedFirst;
    public CompletionSignal savedJob;
    public long savedOffset;
    public Object savedResult;
    public Object savedSecond;

    public ContinuationState2(StateOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Setting the sign bit of label marks this continuation as resuming, and resume is then
        // re-entered with this object holding the delivered result.
        this.label |= Integer.MIN_VALUE;
        return StateOwner.resume(owner, null, 0L, null, this);
    }
}
