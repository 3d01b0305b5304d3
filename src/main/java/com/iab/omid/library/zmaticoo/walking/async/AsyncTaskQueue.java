/*
 * Runs ListenableAsyncTask instances strictly one at a time: enqueue stores a task and starts it
 * when nothing is running, and each completion callback starts the next pending task on a
 * single-thread executor.
 */
package com.iab.omid.library.zmaticoo.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncTaskQueue implements ListenableAsyncTask.TaskCompletionListener {
    private final ArrayDeque<ListenableAsyncTask> pending = new ArrayDeque();
    private ListenableAsyncTask current = null;
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, this.workQueue);

    private void runNext() {
        // An empty deque gives null, so current stays null and the next enqueue starts its task
        // immediately.
        this.current = this.pending.poll();
        if (this.current != null) {
            this.current.runOn(this.executor);
        }
    }

    @Override
    public void onTaskCompleted(ListenableAsyncTask task) {
        this.current = null;
        runNext();
    }

    public void enqueue(ListenableAsyncTask task) {
        // Registering as listener is what makes this task's completion advance the queue.
        task.setListener(this);
        this.pending.add(task);
        if (this.current == null) {
            runNext();
        }
    }
}
