package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class IconUrlProvider implements PlacementProvider {

    public final CampaignHolder holder;


    public IconUrlProvider(CampaignHolder source) {
        this.holder = source;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.PlacementProvider
    public final Object invoke(ArrayList<Object> args, CommandCallback callback) {
        return ((CampaignEx) args.get(0)).getIconUrl();
    }
}
