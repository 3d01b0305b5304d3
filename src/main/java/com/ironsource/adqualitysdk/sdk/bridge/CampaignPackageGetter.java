package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.Campaign;

import java.util.ArrayList;

public final class CampaignPackageGetter implements ArgHandler {
    public final CampaignHolder target;

    public CampaignPackageGetter(CampaignHolder target) {
        this.target = target;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        CampaignHolder holder = target;
        Campaign result = (CampaignEx) args.get(0);
        holder.getClass();
        return result.getPackageName();
    }
}
