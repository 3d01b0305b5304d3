package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

public final class AdListenerFactory implements PlacementProvider {
    public final AdLoadTracker owner;

    public AdListenerFactory(AdLoadTracker parent) { this.owner = parent; }

    @Override
    public Object invoke(ArrayList<?> args, CommandCallback callback) {
        return owner.new AdListenerAdapter(
                ArgumentReader.<AdListener>get(args, 0, AdListener.class), callback);
    }
}
