package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeStoreGetter implements PlacementProvider {

    public final AdLoadTracker source;

    public NativeStoreGetter(AdLoadTracker source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList recording, CommandCallback callback) {
        return ((NativeAdView) ArgumentReader.read(recording, 0, NativeAdView.class)).getStoreView();
    }
}
