/*
 * Hands the host's prepared action to TaskExecutor for one caller. Both entry points need
 * pendingEnabled and close the gate on entry. tryPostAction can also turn a cancelled pendingTask
 * into the action.
 */
package sg.bigo.ads.ui;

import sg.bigo.ads.task.TaskExecutor;

/**
 * 每个实例只允许投递一次宿主的待执行动作
 */
public final class PendingActionGate {
    public final ActionHost host;
    public boolean busy;

    public PendingActionGate(ActionHost host) {
        this.host = host;
        this.busy = false;
    }

    // 若没有已就绪的动作，先撤下排队中的任务改为立即投递，并记录后续动作
    public final boolean tryPostAction(Runnable deferredTask) {
        if (host.pendingEnabled && !this.busy) {
            // Set before any action is found, so the gate closes even when nothing is posted, and
            // later calls return false.
            this.busy = true;
            Runnable pending = host.pendingAction;
            if (pending == null) {
                PendingTask pendingTask = host.pendingTask;
                if (pendingTask != null) {
                    TaskExecutor.cancel(pendingTask);
                    host.pendingAction = host.pendingTask;
                    pending = host.pendingAction;
                }
            }

            if (pending != null) {
                host.nextAction = deferredTask;
                // Both host slots are cleared before posting, so the host cannot post the same
                // action again.
                host.pendingAction = host.pendingTask = null;
                TaskExecutor.post(2, null, pending, 0L);
                return true;
            }
        }

        return false;
    }

    // 仅投递已就绪的动作
    public final boolean tryRunPending() {
        if (host.pendingEnabled && !this.busy) {
            this.busy = true;

            Runnable pending = host.pendingAction;
            if (pending != null) {
                host.pendingTask = null;
                host.pendingAction = null;
                TaskExecutor.post(2, null, pending, 0L);
                return true;
            }
        }
        return false;
    }

}
