/*
 * A continuation that, when resumed, stores the result, sets the top bit of label and re-enters
 * DataStoreHolder.execute with itself as the continuation.
 */
package unnamed;

/**
 * Continuation state of a suspending call on {@link DataStoreHolder}.
 */
public final class SuspendContinuation2 extends ContinuationNode {

    public ProcessorWorker worker;
    public Object result;
    public int label;
    public final DataStoreHolder owner;

    public SuspendContinuation2(DataStoreHolder owner, ContinuationNode continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the step value below it;
        // for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return DataStoreHolder.execute(this.owner, null, this);
    }
}
