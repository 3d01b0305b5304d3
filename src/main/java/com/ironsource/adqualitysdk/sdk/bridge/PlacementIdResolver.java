package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class PlacementIdResolver implements ArgHandler {

    public final PlacementOwner provider;

    public PlacementIdResolver(PlacementOwner provider) {
        this.provider = provider;
    }

    @Override
    public final Object getPlacementId(ArrayList args, CallContext context) {
        PlacementOwner t = this.provider;

        AdObject obj = (AdObject) args.get(0);
        t.getClass();

        return obj.getPlacementId();
    }
}
