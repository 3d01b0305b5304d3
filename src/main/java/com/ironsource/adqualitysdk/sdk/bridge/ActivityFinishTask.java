package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityFinishTask extends BaseTask {
    public final Activity activity;
    public final ActivityTracker owner;

    public ActivityFinishTask(ActivityTracker trackerInterface, Activity activity) {
        this.owner = trackerInterface;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTracked(owner, activity)) {
            TaskExecutor.schedule(new FinishFollowUpTask(this));
            if (owner.flagRestored) {
                if (this.owner.flagged) {
                    if (this.activity.isFinishing()) {
                        this.owner.handleFinishing(this.activity);
                        this.owner.flagged = false;
                    }
                }
            }
        }
    }
}
