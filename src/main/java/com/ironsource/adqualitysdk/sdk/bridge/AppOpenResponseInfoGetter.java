package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

public final class AppOpenResponseInfoGetter implements PlacementProvider {

    public final AdLoadTracker adapter;

    public AppOpenResponseInfoGetter(AdLoadTracker adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        AdLoadTracker adapter = this.adapter;
        adapter.getClass();
        final AppOpenAd appOpenAd = (AppOpenAd) ArgumentReader.get(args, 0, AppOpenAd.class);
        return appOpenAd.getResponseInfo();
    }
}
