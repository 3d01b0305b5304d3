/*
 * Adapts three targets to Executor, chosen by kind. Kind 0 runs the task through a delegate
 * executor and rethrows an InlineExecutionProhibitedException the wrapper recorded. Kind 1 wraps
 * the task in RunnableWrapper first. Any other kind posts the task to a holder's handler.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.InlineExecutionProhibitedException;

public final class ExecutorWrapper implements Executor {
    public final Object delegate;

    public final int kind;

    public ExecutorWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        int tag = this.kind;
        Object delegate = this.delegate;
        switch (tag) {
            case 0:
                Thread caller = Thread.currentThread();
                ScheduledTask wrapper = new ScheduledTask(caller, runnable);
                ((Executor) delegate).execute(wrapper);
                // The check runs right after execute returns, so it only sees an exception
                // recorded during that call.
                InlineExecutionProhibitedException exception = (InlineExecutionProhibitedException) wrapper.first;
                if (exception != null) {
                    throw exception;
                }
                wrapper.third = null;
                return;
            case 1:
                ((Executor) delegate).execute(new RunnableWrapper(runnable, 2));
                return;
            default:
                ((HandlerHolder) delegate).handler.post(runnable);
                return;
        }
    }
}
