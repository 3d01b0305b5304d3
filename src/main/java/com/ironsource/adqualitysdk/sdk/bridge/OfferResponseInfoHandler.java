package com.ironsource.adqualitysdk.sdk.bridge;

import ads_mobile_sdk.ov;

import java.util.ArrayList;

import unnamed.RewardedClass;

public final class OfferResponseInfoHandler implements PlacementProvider {
    public final BridgeRegistry owner_;

    public OfferResponseInfoHandler(BridgeRegistry owner) {
        this.owner_ = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        this.owner_.getClass();
        return ((ov) ((RewardedClass) ExecutionGuard.read(args, 0, RewardedClass.class))).a().getResponseInfo();
    }
}
