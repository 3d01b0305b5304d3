package com.ironsource.adqualitysdk.sdk.bridge;

import ads_mobile_sdk.tl;

import java.util.ArrayList;

import unnamed.v70;

public final class ProviderFunction implements PlacementProvider {
    public final BridgeRegistry host;

    public ProviderFunction(BridgeRegistry host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList arrayList, CommandCallback commandCallback) {
        this.host.getClass();
        return ((tl) (v70) ArgumentReader.getArgument(arrayList, 0, v70.class)).b().l();
    }
}
