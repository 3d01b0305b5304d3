package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class AdLoadManager {
    public final AdUnitConfig jsonConfig;
    public final CallbackDispatcher adRepository;
    public final AppContext eventSink;
    public final AdapterFactory settings;
    public final Context appContext;
    public final ArrayList pendingAds;
    public NetworkSettings cachedAd;

    public AdLoadManager(
            Context context,
            AdUnitConfig jsonConfig,
            CallbackDispatcher adRepository,
            AppContext eventSink,
            AdapterFactory settings) {
        this.jsonConfig = jsonConfig;
        this.adRepository = adRepository;
        this.eventSink = eventSink;
        this.settings = settings;
        this.appContext = context.getApplicationContext();
        this.pendingAds = new ArrayList();
    }

    public final void releaseAll() {
        ArrayList ads = this.pendingAds;
        int size = ads.size();

        for (int i = 0; i < size; i++) {
            CommandInfo info = (CommandInfo) ads.get(i);
            ThreadRunner.execute(new CancelTask(info.taskExecutor));
            ThreadRunner.execute(new FlushTask(info.taskExecutor));
            ThreadRunner.execute(new ReleaseTask(info.taskExecutor));

            if (info.sessionTracker != null) {
                ActivityTracker2 tracker = ActivityTracker2.getInstance();
                ActivityLifecycleForwarder forwarder = info.sessionTracker;
                synchronized (tracker) {
                    tracker.listeners.remove(forwarder);
                }
                info.sessionTracker = null;
            }

            ActivityTracker activityTracker = info.activityTracker;
            if (activityTracker != null) {
                activityTracker.release();
                info.activityTracker = null;
            }

            info.activityListener = null;
        }

        ThreadRunner.execute(new ReleaseAllTask(this));
    }

    public final synchronized boolean isEnabled() {
        return this.settings.isCollectionType();
    }

    public final String getSelectedValue() {
        String name = this.settings.getName();
        String selected = null;
        if (!TextUtils.isEmpty(name) && !StringFog.decrypt("", "").equals(name) && !StringFog.decrypt("", "").equals(name)) {
            AdUnitConfig config = this.jsonConfig;
            String current = this.settings.getName();
            if (config.selectedValue == null) {
                JSONObject object = config.json.optJSONObject(AdUnitConfig.VALUES_KEY);
                LinkedHashMap map;
                if (object != null) {
                    map = new LinkedHashMap();
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        map.put(key, object.optString(key, null));
                    }
                } else {
                    map = null;
                }

                if (map != null) {
                    // The value of the last sorted key that the current name reaches wins.
                    ArrayList sortedKeys = new ArrayList(map.keySet());
                    Collections.sort(sortedKeys, new KeyComparator());
                    int size = sortedKeys.size();
                    for (int i = 0; i < size; i++) {
                        String key = (String) sortedKeys.get(i);
                        if (KeyOrder.compare(current, key) >= 0) {
                            selected = (String) map.get(key);
                        }
                    }
                    config.selectedValue = selected;
                }
            }
            return config.selectedValue;
        } else {
            return null;
        }
    }

    public final synchronized ArrayList getPendingAds() {
        if (this.pendingAds != null) {
            return new ArrayList(this.pendingAds);
        }

        return new ArrayList();
    }

    public final synchronized void reloadAll() {
        if (this.settings.isCollectionType()) {
            Iterator iterator = this.getPendingAds().iterator();

            while (iterator.hasNext()) {
                CommandInfo info = (CommandInfo) iterator.next();
                this.jsonConfig.getSettings().repository.put(info.config.placement.name, info);
            }
        }
    }

    public final AdConfig createAdEntry(AdUnitConfig2 unitConfig) {
        if (unitConfig != null) {
            AdUnitConfig2 linked = (AdUnitConfig2) this.jsonConfig.getItems().get(unitConfig.url);
            return new AdConfig(unitConfig, this.createAdEntry(linked));
        } else {
            return null;
        }
    }

}
