package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

// E: lifecycle tracker
public final class LifecycleTracker extends ActivityTracker2 implements Application.ActivityLifecycleCallbacks {

    // E1: application weak reference
    public WeakReference applicationRef;

    // E2: current activity weak reference
    public WeakReference activityRef;

    // E3: active activity set
    public final WeakHashMap activities = new WeakHashMap();

    // E5: activity created callback
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            synchronized (ActivityTracker2.class) {
                if (activityRef == null) {
                    activityRef = new WeakReference(activity);
                    ThreadRunner.execute(new ActivityTask(activity));
                    ActivityTracker2.class.notifyAll();
                }
            }

            List list = snapshotCallbacks();
            for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                ((ActivityCallback)list.get(listIndex)).onActivityCreated(activity, savedInstanceState);
            }
        } catch (Exception error) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            ErrorLogger3.logError(tag, message, error, false);
        }
    }

    // E6: activity destroyed callback
    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            List list = new ArrayList();
            synchronized (this) {
                list.addAll(callbacks);
            }

            for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                ((ActivityCallback)list.get(listIndex)).onActivityDestroyed(activity);
            }
        } catch (Exception error) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            ErrorLogger3.logError(tag, message, error, false);
        }
    }

    // E7: activity paused callback
    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            List list = new ArrayList();
            synchronized (this) {
                list.addAll(callbacks);
            }

            for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                ((ActivityCallback)list.get(listIndex)).onActivityPaused(activity);
            }
        } catch (Exception error) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            ErrorLogger3.logError(tag, message, error, false);
        }
    }

    // E8: activity resumed callback
    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            activityRef = new WeakReference(activity);
            ThreadRunner.execute(new ActivityTask(activity));

            List list = new ArrayList();
            synchronized (this) {
                list.addAll(callbacks);
            }

            for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                ((ActivityCallback)list.get(listIndex)).onActivityResumed(activity);
            }
        } catch (Exception error) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            ErrorLogger3.logError(tag, message, error, false);
        }
    }

    // E9: activity save instance state callback
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        try {
            List list = new ArrayList();
            synchronized (this) {
                list.addAll(callbacks);
            }

            for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                ((ActivityCallback)list.get(listIndex)).onActivitySaveInstanceState(activity, outState);
            }
        } catch (Exception error) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            ErrorLogger3.logError(tag, message, error, false);
        }
    }

    // E10: activity started callback
    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            if (activityRef == null) {
                activityRef = new WeakReference(activity);
                ThreadRunner.execute(new ActivityTask(activity));
            }

            synchronized (this) {
                activities.put(activity, Boolean.TRUE);
            }

            List list = snapshotCallbacks();
            for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                ((ActivityCallback)list.get(listIndex)).onActivityStarted(activity);
            }

            if (!activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                synchronized (this) {
                    if (activities.size() == 1 && !changingConfig) {
                        notifyFirstStarted(activity);
                    }
                }
            }
        } catch (Exception error) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            ErrorLogger3.logError(tag, message, error, false);
        }
    }

    // E11: activity stopped callback
    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            List list = snapshotCallbacks();
            for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                ((ActivityCallback)list.get(listIndex)).onActivityStopped(activity);
            }

            changingConfig = activity.isChangingConfigurations();

            int remainingCount = -1;
            synchronized (this) {
                if (activities.containsKey(activity)) {
                    activities.remove(activity);
                    if (!activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                        remainingCount = activities.size();
                    }
                }
            }

            if (remainingCount > -1 && remainingCount == 0 && !changingConfig) {
                notifyLastStopped(activity);
            }
        } catch (Exception error) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            ErrorLogger3.logError(tag, message, error, false);
        }
    }

    // E12: has activities
    @Override
    public final synchronized boolean hasActivities() {
        return activities.size() > 0;
    }

    // E13: notify first started
    public final void notifyFirstStarted(Activity activity) {
        List list = new ArrayList();
        synchronized (this) {
            list.addAll(callbacks);
        }

        for (int listIndex = 0; listIndex < list.size(); listIndex++) {
            ((ActivityCallback)list.get(listIndex)).notifyFirstStarted(activity);
        }
    }

    // E14: init
    @Override
    public final void init(Application application, Activity activity) {
        synchronized (this) {
            if (applicationRef == null) {
                applicationRef = new WeakReference(application);
                if (activity != null) {
                    activityRef = new WeakReference(activity);
                    ThreadRunner.execute(new ActivityTask(activity));
                    synchronized (this) {
                        activities.put(activity, Boolean.TRUE);
                    }
                }
                application.registerActivityLifecycleCallbacks(this);
            }
        }
    }

    // E15: get current activity
    @Override
    public final Activity getCurrentActivity() {
        Reference reference = activityRef;
        return reference != null ? (Activity)reference.get() : null;
    }

    // E16: notify last stopped
    public final void notifyLastStopped(Activity activity) {
        List list = new ArrayList();
        synchronized (this) {
            list.addAll(callbacks);
        }

        for (int listIndex = 0; listIndex < list.size(); listIndex++) {
            ((ActivityCallback)list.get(listIndex)).notifyLastStopped(activity);
        }
    }
}
