package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

//S: task scheduler singleton
public final class TaskScheduler {

    // S1: singleton instance
    public static TaskScheduler instance;

    // S2: instance accessor
    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    // S3: pending tasks map
    public final HashMap pendingTasks = new HashMap();

    // S4: scheduled flag
    public boolean scheduled;

    // S5: main handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // S6: settings
    public Settings settings;

    // S7: task listener
    public TaskListener listener;

    // S8: flush scheduling method
    public static void scheduleFlush(TaskScheduler scheduler) {
        if (!scheduler.scheduled && !new HashMap(scheduler.pendingTasks).isEmpty()) {
            scheduler.scheduled = true;
            ThreadRunner.post(new FlushTask(scheduler));
        }
    }
}
