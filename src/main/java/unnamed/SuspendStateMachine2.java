/*
 * Holds the resume state of a suspended runInTransaction call on a DatabaseTransaction. On resume,
 * invokeSuspend saves the result and calls runInTransaction again, with null arguments and itself
 * as the continuation.
 */
package unnamed;

public final class SuspendStateMachine2 extends Continuation2 {

    public DatabaseTransaction receiver;
    public ScopeHandle handle;
    public Object result;
    public int label;
    public final DatabaseTransaction transaction;

    public SuspendStateMachine2(DatabaseTransaction transaction, Continuation2 completion) {
        super(completion);
        this.transaction = transaction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the transaction method.
        this.label |= Integer.MIN_VALUE;
        return this.transaction.runInTransaction(null, null, this);
    }
}
