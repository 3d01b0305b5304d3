package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;

public final class AdManagerListenerFunction implements PlacementProvider {
    public final AdLoadTracker owner;

    public AdManagerListenerFunction(AdLoadTracker owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        final AdManagerAdView banner = (AdManagerAdView) ArgumentReader.read(args, 0, AdManagerAdView.class);
        AdListener listener = (AdListener) ArgumentReader.read(args, 1, AdListener.class);
        banner.setAdListener(listener);
        return null;
    }
}
