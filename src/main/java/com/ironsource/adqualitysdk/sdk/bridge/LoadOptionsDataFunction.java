package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.UnityAdsBaseOptions;
import com.unity3d.ads.UnityAdsLoadOptions;

import java.util.ArrayList;

public final class LoadOptionsDataFunction implements PlacementProvider {

    public final PlacementOwner api;

    public LoadOptionsDataFunction(PlacementOwner api) {
        this.api = api;
    }

    @Override
    public final Object invoke(ArrayList arguments, CommandCallback callback) {
        PlacementOwner api = this.api;
        UnityAdsBaseOptions options = (UnityAdsLoadOptions) arguments.get(0);
        api.getClass();
        return options.getData();
    }
}
