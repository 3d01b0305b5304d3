package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeHeadlineViewFunction implements PlacementProvider {
    public final AdLoadTracker owner;

    public NativeHeadlineViewFunction(AdLoadTracker owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        return ( (NativeAdView) ArgumentReader.read(args, 0, NativeAdView.class) ).getHeadlineView();
    }
}
