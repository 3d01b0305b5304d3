package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class BannerListenerProvider implements ArgHandler {
    public final Bridge owner;

    public BannerListenerProvider(Bridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object fetchListener(ArrayList listenerArgs, CallContext callContext) {
        return ((BannerView) listenerArgs.get(0)).getListener();
    }
}
