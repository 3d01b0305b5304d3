package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import unnamed.ha;

public final class BannerFunction implements PlacementProvider {
    public final BridgeRegistry host;

    public BannerFunction(BridgeRegistry host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList arrayList, CommandCallback commandCallback) {
        this.host.getClass();
        return ((ha) ArgumentReader.getArgument(arrayList, 0, ha.class)).getBannerAd();
    }
}
