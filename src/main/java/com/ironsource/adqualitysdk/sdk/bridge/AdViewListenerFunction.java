package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.AdView;

import java.util.ArrayList;

import unnamed.AdViewListener;
import unnamed.ListenableAdView;

public final class AdViewListenerFunction implements PlacementProvider {
    public final BidMachineAdapter owner;
    public AdViewListenerFunction(BidMachineAdapter owner) { this.owner = owner; }

    @Override
    public final Object invoke(ArrayList list, CommandCallback callback) {
        AdView view = (ListenableAdView) list.get(0);
        AdViewListener listener = (AdViewListener) list.get(1);
        view.setListener(listener);
        return null;
    }
}
