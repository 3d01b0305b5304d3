/*
 * Wraps a DownloadRunnable so that the priority pool's queue can order tasks by the runnable's
 * priority and then by its sequence.
 */
package com.mbridge.msdk.config.component.load.downloader.core;

import com.mbridge.msdk.config.component.load.downloader.DownloadPriority;

import java.util.concurrent.FutureTask;

public class PriorityFutureTask extends FutureTask<DownloadRunnable> implements Comparable<PriorityFutureTask> {

    private final DownloadRunnable task;

    public PriorityFutureTask(DownloadRunnable runnable) {
        super(runnable, null);
        this.task = runnable;
    }

    @Override
    public int compareTo(PriorityFutureTask other) {
        DownloadPriority priority1 = this.task.priority;
        DownloadPriority priority2 = other.task.priority;
        // The smaller value leaves the queue first. A higher priority ordinal wins: ordinals 2 and
        // 0 give 0 - 2 = -2, so this task runs first. Equal priorities run in rising sequence
        // order.
        return priority1 == priority2 ?
                this.task.sequence - other.task.sequence :
                priority2.ordinal() - priority1.ordinal();
    }
}
