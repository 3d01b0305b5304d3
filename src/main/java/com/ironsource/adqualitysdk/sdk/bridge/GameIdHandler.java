package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;

public final class GameIdHandler
        implements ArgHandler
{
    public final Bridge bridge;

    public GameIdHandler(Bridge bridge1) {
        bridge = bridge1;
    }

    @Override
    public final Object invoke(ArrayList arraylist, CallContext callcontext) {
        return ClientProperties.getGameId();
    }
}
