package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.Strings;

public final class ActivityCallbacks implements ActivityLifecycleListener
{
    public final EventController manager;
    public final ArrayList activities;

    public ActivityCallbacks(EventController eventcontroller, ArrayList arraylist)
    {
        manager = eventcontroller;
        activities = arraylist;
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
        String eventName = StringFog.decrypt("", "");
        if (EventController.isActivityAllowed(manager, activity, activities))
        {
            String placementId = Strings.joinDecrypted("", "", eventName);
            EventController.tryLoadAd(manager, placementId, true, false, Collections.singletonList(activity));
            TaskExecutor.execute(new ActivityEventTask(this, placementId, activity));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity)
    {
        String eventName = StringFog.decrypt("", "");
        if (EventController.isActivityAllowed(manager, activity, activities))
        {
            String placementId = Strings.joinDecrypted("", "", eventName);
            EventController.tryLoadAd(manager, placementId, true, false, Collections.singletonList(activity));
            TaskExecutor.execute(new ActivityEventTask(this, placementId, activity));
        }
    }
}
