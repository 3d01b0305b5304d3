package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityRestoreTask extends BaseTask {
    public final ActivityTracker owner;
    public final Bundle savedState;
    public final Activity activity;

    public ActivityRestoreTask(ActivityTracker trackerInterface, Activity activity, Bundle bundle) {
        this.owner = trackerInterface;
        this.activity = activity;
        this.savedState = bundle;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTracked(owner, activity)) {
            owner.flagRestored = false;
            if (savedState != null) {
                owner.flagged = savedState.getBoolean(ActivityTracker.FLAG_KEY);
                if (owner.flagged) {
                    owner.flagRestored = true;
                }
                owner.stateRestored = true;
            } else owner.flagged = false;
        }
    }
}
