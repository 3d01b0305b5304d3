package com.ironsource.adqualitysdk.sdk.bridge;

import ads_mobile_sdk.ov;

import java.util.ArrayList;

import unnamed.RewardedAdClass;

public final class AdResponseInfoHandler implements PlacementProvider {
    public final BridgeRegistry owner_;

    public AdResponseInfoHandler(BridgeRegistry owner) {
        this.owner_ = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        this.owner_.getClass();
        return ((ov) ((RewardedAdClass) ExecutionGuard.read(args, 0, RewardedAdClass.class))).a().getResponseInfo();
    }
}
