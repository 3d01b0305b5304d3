package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class AdObjectLoadOptionsFunction implements PlacementProvider {

    public final PlacementOwner api;

    public AdObjectLoadOptionsFunction(PlacementOwner api) {
        this.api = api;
    }

    @Override
    public final Object invoke(ArrayList arguments, CommandCallback callback) {
        PlacementOwner api = this.api;
        AdObject adObject = (AdObject) arguments.get(0);
        api.getClass();
        return adObject.getLoadOptions();
    }
}
