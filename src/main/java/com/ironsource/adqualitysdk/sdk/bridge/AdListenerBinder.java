package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdListenerBinder implements ArgHandler {
    public final AdViewHolder owner;

    public AdListenerBinder(AdViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        PublisherAdView publisherAdView = (PublisherAdView) ArgUtils.getArg(args, 0, PublisherAdView.class);
        publisherAdView.setAdListener((AdListener) ArgUtils.getArg(args, 1, AdListener.class));
        return null;
    }
}
