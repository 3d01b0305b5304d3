package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class TrackingTokenHandler
        implements ArgHandler
{
    public final Bridge bridge;

    public TrackingTokenHandler(Bridge bridge1) {
        bridge = bridge1;
    }

    @Override
    public final Object invoke(ArrayList arraylist, CallContext callcontext) {
        return ((AdObject)arraylist.get(0)).getTrackingToken().toByteArray();
    }
}
