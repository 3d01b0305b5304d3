package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class UnityAdsListenerHandler implements PlacementProvider {

    public final PlacementOwner adsBridge;

    public UnityAdsListenerHandler(PlacementOwner adsBridge) {
        this.adsBridge = adsBridge;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        PlacementOwner adsBridge = this.adsBridge;
        final IUnityAdsListener next = (IUnityAdsListener) args.get(0);
        adsBridge.getClass();
        UnityAds.addListener(next);
        return null;
    }
}
