/*
 * Continues a native ad load after SDK initialization. onInitialized builds an event forwarder
 * around the adapter's listener, error mapper and shared state. It creates a spot with a native
 * unit controller and a video content controller, attaches the events and request listeners, and
 * starts either a bid-response load or a slot-id request. onInitializationFailed reports the
 * message as a load failure, and updateAdObject copies a loaded holder's ad object onto the
 * adapter.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.NativeAdUnitController;
import com.fyber.inneractive.sdk.external.NativeAdVideoContentController;
import com.fyber.inneractive.sdk.flow.j0;
import com.fyber.inneractive.sdk.flow.s0;
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener;

import unnamed.NativeAdCallback;
import unnamed.UnitValue;

public final class NativeAdLoader implements InitializationListener {
    public final DigitalTurbineNativeAdapter owner;
    public final MediatedNativeAdapterListener listener;
    public final MediationParameters parameters;
    public final Context context;
    public final AdUnitIdentifiers identifiers;

    public NativeAdLoader(final DigitalTurbineNativeAdapter adapter, MediatedNativeAdapterListener listener,
            final MediationParameters parameters, final Context context, AdUnitIdentifiers identifiers) {
        super();
        this.owner = adapter;
        this.listener = listener;
        this.parameters = parameters;
        this.context = context;
        this.identifiers = identifiers;
    }

    @Override
    public final void onInitialized() {
        // Each call works on a new DefaultNativeView that owns the spot and ad holder of this
        // attempt.
        DefaultNativeView nativeView = new DefaultNativeView();
        DigitalTurbineNativeAdapter.access$setNativeView$p(this.owner, nativeView);
        final NativeAdEventsForwarder forwarder = new NativeAdEventsForwarder(
                this.listener,
                this.owner.errorMapper,
                this.owner.nativeState,
                new NativeAdCallback(this.owner, 2)
        );
        final String bidResponse = this.parameters.getBidResponse();
        final String slotId = this.identifiers.slotId;
        final NativeLoadRequest request = new NativeLoadRequest(this.context, slotId, bidResponse);
        // Any earlier holder and spot on the view are destroyed and cleared before the new spot is
        // created.
        NativeAdHolder previousHolder = nativeView.adHolder;
        if (previousHolder != null) {
            previousHolder.destroy();
        }
        nativeView.adHolder = null;
        InneractiveAdSpot previousSpot = nativeView.spot;
        if (previousSpot != null) {
            previousSpot.destroy();
        }
        nativeView.spot = null;
        nativeView.spot = InneractiveAdSpotManager.get().createSpot();
        s0 unitController = new NativeAdUnitController();
        j0 videoController = new NativeAdVideoContentController();
        // The video content controller is added to the unit controller before the unit controller
        // joins the spot.
        unitController.addContentController(videoController);
        InneractiveAdSpot spot = nativeView.spot;
        if (spot != null) {
            spot.addUnitController(unitController);
        }
        // Unit events reach the forwarder through NativeUnitEventsListener, while video events get
        // a listener that has no forwarder.
        unitController.setEventsListener(new NativeUnitEventsListener(forwarder));
        videoController.setEventsListener(new NativeVideoEventsListener());
        spot = nativeView.spot;
        if (spot != null) {
            spot.setRequestListener(new NativeRequestListener(request, nativeView, forwarder));
        }
        spot = nativeView.spot;
        if (spot != null) {
            // A non-empty bid response is loaded directly. A null or empty one falls back to a
            // request by slot id.
            if (bidResponse != null && bidResponse.length() != 0) {
                spot.loadAd(bidResponse);
            } else {
                spot.requestAd(new InneractiveAdRequest(slotId));
            }
        }
    }

    /**
     * Copies the holder's ad object onto the adapter so that getAdObject can return it.
     */
    public static final UnitValue updateAdObject(final DigitalTurbineNativeAdapter adapter, final NativeAdHolder adHolder) {
        adapter.adObject = adHolder.adObject;
        return UnitValue.INSTANCE;
    }

    @Override
    public final void onInitializationFailed(final String message) {
        // Error code 1 is used, with the initialization failure message passed through unchanged.
        this.listener.onAdFailedToLoad(this.owner.errorMapper.createError(1, message));
    }
}
