package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

import java.util.ArrayList;

public final class EventsListenerGetter implements PlacementProvider {

    public final EventsOwner controller;

    public EventsListenerGetter(EventsOwner controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        EventsOwner controller = this.controller;
        final InneractiveFullscreenVideoContentController inneractiveFullscreenVideoContentController = (InneractiveFullscreenVideoContentController) args.get(0);
        controller.getClass();
        return inneractiveFullscreenVideoContentController.getEventsListener();
    }
}
