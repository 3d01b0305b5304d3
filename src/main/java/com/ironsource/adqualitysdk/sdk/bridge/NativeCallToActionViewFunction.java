package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeCallToActionViewFunction implements PlacementProvider {
    public final AdLoadTracker owner;

    public NativeCallToActionViewFunction(AdLoadTracker owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        return ( (NativeAdView) ArgumentReader.read(args, 0, NativeAdView.class) ).getCallToActionView();
    }
}
