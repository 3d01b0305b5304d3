package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import unnamed.BannerAdClass;

public final class ArgumentCastHandler implements PlacementProvider {
    public final BridgeRegistry owner_;

    public ArgumentCastHandler(BridgeRegistry owner) {
        this.owner_ = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        this.owner_.getClass();
        // Always throws after reading the argument
        ExecutionGuard.read(args, 0, BannerAdClass.class).getClass();
        throw new ClassCastException();
    }
}
