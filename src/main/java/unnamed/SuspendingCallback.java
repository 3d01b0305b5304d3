/*
 * Continuation state for a suspending DataRepository.load. Each resume stores the result, sets the
 * label's sign bit and re-enters load with this continuation.
 */
package unnamed;

public final class SuspendingCallback extends Continuation2 {
    public Object result;
    public final DataRepository owner;
    public int label;
    public DataRepository delegate;
    public RemoteDataSource stateHolder;
    public long timestamp;
    public String tag;
    public boolean flag;

    public SuspendingCallback(DataRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, false, this);
    }
}
