package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.IntentFilter;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class BroadcastRegisterCall implements ArgHandler {
    public final BroadcastOwner owner;

    public BroadcastRegisterCall(BroadcastOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(ArrayList args, CallContext ctx) {
        AppLovinBroadcastManager manager = (AppLovinBroadcastManager) args.get(0);
        AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
        IntentFilter filter = (IntentFilter) args.get(2);
        // Registration through this handler is unsupported and always fails
        throw new IncompatibleClassChangeError();
    }
}
