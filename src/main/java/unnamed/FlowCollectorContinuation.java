/*
 * Holds the state of a suspended StateOwner.collectState call; on resume it stores the incoming
 * result, sets the top bit of state, and calls collectState again with this continuation as its
 * last argument.
 */
package unnamed;

/**
 * Continuation used by StateOwner.collectState to suspend and resume.
 */
public final class FlowCollectorContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final StateOwner receiver;
    public OwnerRef savedRef;
    public StateOwner owner;
    public ArityContinuationLambda pending;

    public FlowCollectorContinuation(StateOwner flow, Continuation2 completion) {
        super(completion);
        this.receiver = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return StateOwner.collectState(this.receiver, null, null, this);
    }
}
