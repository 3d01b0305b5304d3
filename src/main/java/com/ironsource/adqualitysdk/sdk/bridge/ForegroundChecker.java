package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

public final class ForegroundChecker extends ActivityTracker2 {
    public Context context;

    @Override
    public final boolean isInForeground() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos == null)
            return false;

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
            if (procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    procInfo.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Activity getActivity() {
        return null;
    }

    @Override
    public final synchronized void attach(Application application, Activity activity) {
        if (application != null) {
            context = application.getApplicationContext();
        } else if (activity != null) {
            context = activity.getApplicationContext();
        }
    }
}
