package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdViewSetAdListener implements PlacementProvider {

    public final AdLoadTracker source;

    public AdViewSetAdListener(AdLoadTracker source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList recording, CommandCallback callback) {
        ((AdView) ArgumentReader.read(recording, 0, AdView.class)).setAdListener((AdListener) ArgumentReader.read(recording, 1, AdListener.class));
        return null;
    }
}
