package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class CacheLoadTask extends BaseTask {

    public final AdQualityManager store;
    public final SdkSettings settings;
    public final Context context;

    public CacheLoadTask(AdQualityManager store, SdkSettings settings, Context context) {
        this.store = store;
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final void run() {
        TaskExecutor.execute(new InitCacheTask(this));

        boolean configReady;
        synchronized (store) {
            configReady = ConfigState.getInstance().isConfigReady();
        }
        if (!configReady) {
            TaskExecutor.executeDelayed(new DelayedStartTask(store), ConfigState.getInstance().getDelay());
        }

        String region = AdSourceRegistry.defaultRegion;
        // eliminate adn sources that are not allowed
        List<String> sourceIds = new ArrayList<String>(AdSourceRegistry.sources.keySet());
        LinkedHashMap<String, List<AdSourceDescriptor>> activeSources = new LinkedHashMap<String, List<AdSourceDescriptor>>();
        for (String id : sourceIds) {
            List<AdSourceDescriptor> candidates = (List<AdSourceDescriptor>) AdSourceRegistry.sources.get(id);
            if (candidates == null) {
                continue;
            }
            List<AdSourceDescriptor> tempList = new ArrayList<AdSourceDescriptor>();
            for (AdSourceDescriptor source : candidates) {
                boolean allowed = AdSourceRegistry.isAllowed(source);
                if (allowed) {
                    tempList.add(source);
                }
            }
            activeSources.put(id, tempList);
        }
        TaskExecutor.execute(new AdSession2(store, context, activeSources));
    }
}
