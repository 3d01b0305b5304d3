package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import unnamed.r9;

public final class HandlerFunction implements PlacementProvider {
    public final BridgeRegistry host;

    public HandlerFunction(BridgeRegistry host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList arrayList, CommandCallback commandCallback) {
        this.host.getClass();
        return ((r9) ArgumentReader.getArgument(arrayList, 0, r9.class)).h();
    }
}
