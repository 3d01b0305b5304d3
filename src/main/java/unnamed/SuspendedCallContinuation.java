/*
 * Holds the state of a suspended owner.load call and, once resumed, re-enters load with itself as
 * the continuation.
 */
package unnamed;

public final class SuspendedCallContinuation extends Continuation2 {

    public AsyncSource sourceOwner;
    public Object savedArg;
    public long savedOffset;
    public SourceState savedFlow;
    public Object savedResult;
    public int label;
    public final AsyncSource owner;

    public SuspendedCallContinuation(AsyncSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Sets the top bit of label, leaving the lower bits unchanged, before load runs again.
        this.label |= 0x80000000;
        return this.owner.load(null, 0, this);
    }
}
