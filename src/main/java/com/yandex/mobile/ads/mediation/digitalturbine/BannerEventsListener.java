/*
 * Relays impression and click events from the Inneractive ad view unit controller to the mediation
 * listener held by a BannerListenerForwarder. Every other view event is received and ignored.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public final class BannerEventsListener implements InneractiveAdViewEventsListener {

    /**
     * Must be a BannerListenerForwarder, because the impression and click callbacks cast it and
     * throw ClassCastException for any other CommandTask.
     */
    public final CommandTask eventSink;

    public BannerEventsListener(CommandTask eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public void onAdImpression(InneractiveAdSpot adSpot) {
        ((BannerListenerForwarder) eventSink).listener.onAdImpression();
    }

    @Override
    public void onAdClicked(InneractiveAdSpot adSpot) {
        ((BannerListenerForwarder) eventSink).listener.onAdClicked();
    }

    /**
     * Display errors, external app opens, browser closes, expand, resize and collapse produce no
     * mediation callback.
     */
    @Override
    public void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError displayError) {
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
    }

    @Override
    public void onAdExpanded(InneractiveAdSpot adSpot) {
    }

    @Override
    public void onAdResized(InneractiveAdSpot adSpot) {
    }

    @Override
    public void onAdCollapsed(InneractiveAdSpot adSpot) {
    }
}
