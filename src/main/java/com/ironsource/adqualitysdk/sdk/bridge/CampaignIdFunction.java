package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.Campaign;

import java.util.ArrayList;

public final class CampaignIdFunction implements PlacementProvider {
    public final CampaignHolder owner;

    public CampaignIdFunction(CampaignHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        Campaign campaign = (CampaignEx) args.get(0);
        return campaign.getId();
    }
}
