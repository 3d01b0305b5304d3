package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.BidMachineAd;

import java.util.ArrayList;

import unnamed.ListenableAd;
import unnamed.UnifiedAdListener;

public final class BidMachineAdListenerFunction implements PlacementProvider {
    public final BidMachineAdapter owner;
    public BidMachineAdListenerFunction(BidMachineAdapter owner) { this.owner = owner; }

    @Override
    public final Object invoke(ArrayList list, CommandCallback callback) {
        BidMachineAd ad = (ListenableAd) list.get(0);
        UnifiedAdListener listener = (UnifiedAdListener) list.get(1);
        ad.setListener(listener);
        return null;
    }
}
