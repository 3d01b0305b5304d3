package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;

public final class GameIdFunction implements PlacementProvider {

    public final PlacementOwner api;

    public GameIdFunction(PlacementOwner api) {
        this.api = api;
    }

    @Override
    public final Object invoke(ArrayList arguments, CommandCallback callback) {
        api.getClass();
        return ClientProperties.getGameId();
    }
}
