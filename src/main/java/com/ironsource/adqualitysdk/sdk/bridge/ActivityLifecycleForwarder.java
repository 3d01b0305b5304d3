package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Strings;

public final class ActivityLifecycleForwarder extends ActivityCallbacks {
    public final EventController dispatcher;
    public final ArrayList trackedActivities;

    public ActivityLifecycleForwarder(EventController eventController, ArrayList arrayList) {
        this.dispatcher = eventController;
        this.trackedActivities = arrayList;
    }

    @Override
    public final void onActivityNotice(Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (EventController.isActivityAllowed(this.dispatcher, activity, this.trackedActivities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (EventController.isActivityAllowed(this.dispatcher, activity, this.trackedActivities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (EventController.isActivityAllowed(this.dispatcher, activity, this.trackedActivities)) {
            dispatchEvent(StringFog.decrypt("", ""), Arrays.asList(activity, bundle));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (EventController.isActivityAllowed(this.dispatcher, activity, this.trackedActivities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (EventController.isActivityAllowed(this.dispatcher, activity, this.trackedActivities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (EventController.isActivityAllowed(this.dispatcher, activity, this.trackedActivities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (EventController.isActivityAllowed(this.dispatcher, activity, this.trackedActivities)) {
            dispatchEvent(StringFog.decrypt("", ""), Arrays.asList(activity, bundle));
        }
    }

    @Override
    public final void onActivitySignal(Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }

    public final void dispatchEvent(String str, List list) {
        EventController eventController = this.dispatcher;
        String event = Strings.joinDecrypted("", "", str);
        EventController.tryLoadAd(eventController, event, true, false, list);
        TaskExecutor.submit(new EventDispatchTask(this, str, list));
    }
}
