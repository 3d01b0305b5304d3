package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class BannerListenerSetter implements PlacementProvider {

    public final PlacementOwner owner;

    public BannerListenerSetter(PlacementOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        PlacementOwner owner = this.owner;
        final BannerView bannerView = (BannerView) args.get(0);
        final BannerView.IListener bannerViewListener = (BannerView.IListener) args.get(1);
        owner.getClass();
        bannerView.setListener(bannerViewListener);
        return null;
    }
}
