package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class RunnableQueueFlusher implements Callback {
    public final ReportSender owner;

    public RunnableQueueFlusher(ReportSender owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        ArrayList taskQueue;
        synchronized (this) {
            taskQueue = new ArrayList(this.owner.pendingTasks);
            this.owner.pendingTasks.clear();
        }
        int taskCount = taskQueue.size();
        for (int i = 0; i < taskCount; i++) {
            ((Runnable) taskQueue.get(i)).run();
        }
    }
}
