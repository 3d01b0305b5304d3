package com.ironsource.adqualitysdk.sdk.bridge;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class PlacementIdFunction implements PlacementProvider {
    
    public final PlacementOwner api;

    public PlacementIdFunction(PlacementOwner api) {
        this.api = api;
    }

    @Override
    public final Object invoke(ArrayList arguments, CommandCallback callback) {
        PlacementOwner api = this.api;
        DiagnosticEventRequestOuterClass.DiagnosticEvent eventRequest = (DiagnosticEventRequestOuterClass.DiagnosticEvent) arguments.get(0);
        api.getClass();
        return eventRequest.getPlacementId();
    }
}
