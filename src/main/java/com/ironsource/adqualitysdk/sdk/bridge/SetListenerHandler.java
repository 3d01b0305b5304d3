package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class SetListenerHandler
        implements ArgHandler
{
    public final Bridge bridge;

    public SetListenerHandler(Bridge bridge1) {
        bridge = bridge1;
    }

    @Override
    public final Object invoke(ArrayList arraylist, CallContext callcontext) {
        UnityAds.setListener((IUnityAdsListener)arraylist.get(0));
        return null;
    }
}
