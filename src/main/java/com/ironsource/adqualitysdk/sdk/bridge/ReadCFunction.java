package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import unnamed.PlatformInfo;

public final class ReadCFunction implements PlacementProvider {
    public final BridgeRegistry owner;
    public ReadCFunction(BridgeRegistry owner) { this.owner = owner; }

    @Override
    public final Object invoke(ArrayList list, CommandCallback callback) {
        return ((PlatformInfo) ArgumentUtils.getArgument(list, 0, PlatformInfo.class)).firstValue();
    }
}
