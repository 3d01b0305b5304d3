package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;

public final class FullScreenCallbackHandler implements PlacementProvider {

    public final AdLoadTracker adapter;

    public FullScreenCallbackHandler(AdLoadTracker adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        AdLoadTracker adapter = this.adapter;
        adapter.getClass();
        final FullScreenContentCallback fullScreenContentCallback = (FullScreenContentCallback) ArgumentReader.get(args, 0, FullScreenContentCallback.class);
        return new FullScreenContentWrapper(adapter, fullScreenContentCallback, callback);
    }
}
