package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class GetListenerHandler
        implements ArgHandler
{
    public final Bridge bridge;

    public GetListenerHandler(Bridge bridge1) {
        bridge = bridge1;
    }

    @Override
    public final Object invoke(ArrayList arraylist, CallContext callcontext) {
        return UnityAds.getListener();
    }
}
