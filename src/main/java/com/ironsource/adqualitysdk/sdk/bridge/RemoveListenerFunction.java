package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class RemoveListenerFunction implements PlacementProvider {

    public final PlacementOwner api;

    public RemoveListenerFunction(PlacementOwner api) {
        this.api = api;
    }

    @Override
    public final Object invoke(ArrayList arguments, CommandCallback callback) {
        PlacementOwner api = this.api;
        IUnityAdsListener listener = (IUnityAdsListener) arguments.get(0);
        api.getClass();
        UnityAds.removeListener(listener);
        return null;
    }
}
