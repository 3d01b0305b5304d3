/*
 * Two-argument suspend lambda with two variants, picked by constructor. Kind 0 takes a Summary and
 * submits an IndexedTask built from it to the SummaryRunner. Kind 1 holds a value and passes it to
 * onValue, or calls onMissing when the value is null. invoke makes a new copy through create and
 * runs invokeSuspend on that copy, then returns q49.a.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendDispatchTask extends ArityContinuationLambda implements Function2 {
    public final int kind;
    public Object input;
    public final Object target;

    public SuspendDispatchTask(SummaryRunner runner, ig1 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.target = runner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Summary summary = (Summary) obj;
                ((SuspendDispatchTask) create(summary, (ig1) obj2)).invokeSuspend(q49.a);
                return q49.a;
            default:
                ((SuspendDispatchTask) create((bi1) obj, (ig1) obj2)).invokeSuspend(q49.a);
                return q49.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                s19.X(obj);
                Summary summary = (Summary) this.input;
                TaskRunner runner = (SummaryRunner) this.target;
                runner.execute(new IndexedTask(24, summary, runner));
                return q49.a;
            default:
                ValueCallbacks callbacks = (ValueCallbacks) this.target;
                s19.X(obj);
                Object obj2 = this.input;
                // A null input goes to onMissing, and any other value goes to onValue.
                if (obj2 != null) {
                    callbacks.onValue.invoke(obj2);
                } else {
                    callbacks.onMissing.invoke();
                }
                return q49.a;
        }
    }

    @Override
    public final ig1 create(Object obj, ig1 continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 stores the new argument in the copy's input, so this instance's input is
                // left unchanged.
                SuspendDispatchTask suspendDispatchTask = new SuspendDispatchTask((SummaryRunner) this.target, continuation);
                suspendDispatchTask.input = obj;
                return suspendDispatchTask;
            default:
                return new SuspendDispatchTask(this.input, (ValueCallbacks) this.target, continuation);
        }
    }

    public SuspendDispatchTask(Object obj, ValueCallbacks callbacks, ig1 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.input = obj;
        this.target = callbacks;
    }
}
