package com.ironsource.adqualitysdk.sdk.bridge;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class StringTagsHandler
        implements ArgHandler
{
    public final Bridge bridge;

    public StringTagsHandler(Bridge bridge1) {
        bridge = bridge1;
    }

    @Override
    public final Object invoke(ArrayList arraylist, CallContext callcontext) {
        return ((DiagnosticEventRequestOuterClass.DiagnosticEvent)arraylist.get(0)).getStringTagsMap();
    }
}
