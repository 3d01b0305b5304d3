package com.ironsource.adqualitysdk.sdk.bridge;

import ads_mobile_sdk.bw2;
import ads_mobile_sdk.lw2;

import java.util.ArrayList;

import unnamed.qe7;

public final class CacheValueFunction implements PlacementProvider {
    public final BridgeRegistry host;

    public CacheValueFunction(BridgeRegistry host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList arrayList, CommandCallback commandCallback) {
        this.host.getClass();
        Object value = ((lw2) (qe7) ArgumentReader.getArgument(arrayList, 0, qe7.class)).b.b().k0;
        return value == null ? bw2.b : value;
    }
}
