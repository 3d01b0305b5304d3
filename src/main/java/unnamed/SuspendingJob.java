/*
 * A continuation frame for ComponentState.execute. Its fields keep a flag, the result, the label,
 * a view, a host, two runnables and a task handle across suspension points. invokeSuspend resumes
 * by calling execute again with this frame.
 */
package unnamed;

import android.view.View;

public final class SuspendingJob extends Continuation2 {
    public boolean cancelled;
    public Object result;
    public int label;
    public View view;
    public HostComponent host;
    public Runnable firstAction;
    public Runnable secondAction;
    public TaskHandle handle;
    public final ComponentState owner;

    public SuspendingJob(ComponentState componentState, Continuation2 continuation) {
        super(continuation);
        this.owner = componentState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= 0x80000000;
        return this.owner.execute(null, null, false, false, null, null, this);
    }
}
