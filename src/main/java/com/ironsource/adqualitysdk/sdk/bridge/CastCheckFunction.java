package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import unnamed.se7;

public final class CastCheckFunction implements PlacementProvider {
    public final BridgeRegistry host;

    public CastCheckFunction(BridgeRegistry host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList arrayList, CommandCallback commandCallback) {
        this.host.getClass();
        ArgumentReader.getArgument(arrayList, 0, se7.class).getClass();
        // The argument can never be of the expected type here
        throw new ClassCastException();
    }
}
