/*
 * Registers an await on an AwaitableJob with a SelectionInstance through the shared ON_AWAIT_REG
 * reference, and invoke ignores its third argument. It rereads the job's atomic STATE in a loop. A
 * finished state puts its result on the instance, keeping a FailedState as is and unboxing any
 * other state. A pending state calls tryStart: a negative result rereads STATE, and otherwise the
 * completion handle of a new ResultSubscriber is stored as the instance's disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitRegistrationFunc extends FunctionReferenceAdapter implements CoroutineScopeOwner {
    public static final AwaitRegistrationFunc ON_AWAIT_REG = new AwaitRegistrationFunc(3, AwaitableJob.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AwaitableJob job = (AwaitableJob) obj;
        SelectionInstance selectionInstance = (SelectionInstance) obj2;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = AwaitableJob.STATE;
        job.getClass();
        while (true) {
            Object state = AwaitableJob.STATE.get(job);
            if (!(state instanceof PendingState)) {
                // Already finished: hand the (unboxed) result to the select clause.
                selectionInstance.result = !(state instanceof FailedState) ? LaunchUtils.unboxState(state) : state;
            } else {
                if (job.tryStart(state) < 0) {
                    continue;
                }
                selectionInstance.disposable = Closeables.onCompletion(job, true, new ResultSubscriber(job, selectionInstance));
            }
            return Unit.INSTANCE;
        }
    }

    public AwaitRegistrationFunc(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
