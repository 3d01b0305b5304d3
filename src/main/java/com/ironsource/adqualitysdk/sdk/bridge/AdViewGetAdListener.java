package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdViewGetAdListener implements PlacementProvider {

    public final AdLoadTracker source;

    public AdViewGetAdListener(AdLoadTracker source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList recording, CommandCallback callback) {
        return ((AdView) ArgumentReader.read(recording, 0, AdView.class)).getAdListener();
    }
}
