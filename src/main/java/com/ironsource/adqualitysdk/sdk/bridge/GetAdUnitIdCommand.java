package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;

public final class GetAdUnitIdCommand implements ArgHandler {
    public final AdViewHolder owner;
    public GetAdUnitIdCommand(AdViewHolder owner) {
        this.owner = owner;
    }
    @Override
    public final Object invoke(ArrayList args, CallContext callContext) {
        return ((AdManagerAdView) ArgumentUtils.getArgument(args, 0, AdManagerAdView.class)).getAdUnitId();
    }
}
