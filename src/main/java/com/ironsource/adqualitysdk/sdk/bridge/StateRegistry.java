package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class StateRegistry {
    public final HashMap states = new HashMap();

    public StateRegistry() {
        new Handler(Looper.getMainLooper());
    }

    public final synchronized boolean isReady(boolean z) {
        ArrayList arrayList = new ArrayList();
        if (z) {
            for (String name : (List<String>) StateKeys.allKeys) {
                arrayList.add(name.toLowerCase());
            }
        } else {
            arrayList.add(StateKeys.defaultKey.toLowerCase());
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ReportLogger state = getState((String) arrayList.get(i));
            if (state == null || state.state != Priority.READY) {
                return false;
            }
        }
        HashMap hashMap = this.states;
        if (hashMap != null && !hashMap.isEmpty()) {
            for (String str : (Set<String>) hashMap.keySet()) {
                if (!arrayList.contains(str)) {
                    ReportLogger state2 = getState(str);
                    if (state2 != null && state2.state == Priority.READY) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final ReportLogger getState(String str) {
        HashMap hashMap = this.states;
        if (hashMap != null) {
            return (ReportLogger) hashMap.get(str);
        }
        return null;
    }
}
