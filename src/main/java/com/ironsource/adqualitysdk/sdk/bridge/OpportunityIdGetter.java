package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class OpportunityIdGetter implements PlacementProvider {

    public final PlacementOwner owner;

    public OpportunityIdGetter(PlacementOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        PlacementOwner owner = this.owner;
        final AdObject adObject = (AdObject) args.get(0);
        owner.getClass();
        return adObject.getOpportunityId();
    }
}
