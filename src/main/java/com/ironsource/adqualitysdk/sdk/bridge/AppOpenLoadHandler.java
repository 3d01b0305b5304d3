package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

public final class AppOpenLoadHandler implements PlacementProvider {

    public final AdLoadTracker adapter;

    public AppOpenLoadHandler(AdLoadTracker adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        AdLoadTracker adapter = this.adapter;
        adapter.getClass();
        final AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = (AppOpenAd.AppOpenAdLoadCallback) ArgumentReader.get(args, 0, AppOpenAd.AppOpenAdLoadCallback.class);
        return new AppOpenLoadCallbackWrapper(adapter, appOpenAdLoadCallback, callback);
    }
}
