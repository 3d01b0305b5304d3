package com.ironsource.adqualitysdk.sdk.bridge;

import ads_mobile_sdk.lw2;
import ads_mobile_sdk.w3;

import android.os.Bundle;

import java.util.ArrayList;

import unnamed.qe7;

public final class BundleFunction implements PlacementProvider {
    public final BridgeRegistry host;

    public BundleFunction(BridgeRegistry host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList arrayList, CommandCallback commandCallback) {
        this.host.getClass();
        qe7 argument = (qe7) ArgumentReader.getArgument(arrayList, 0, qe7.class);
        lw2 self = (lw2) argument;
        w3 holder = self.b.q;
        Object obj = (Bundle) holder.a.getValue(holder, w3.b[0]);
        if (obj == null) {
            obj = new Bundle();
        }
        return obj;
    }
}
