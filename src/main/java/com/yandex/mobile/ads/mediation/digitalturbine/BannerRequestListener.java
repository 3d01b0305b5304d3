/*
 * Handles the outcome of a banner request on an Inneractive spot. On failure it turns the SDK
 * error code into a mediation error and reports it. On success it binds the ad view into the
 * prepared container, sizes the container from the ad content size and passes it to the mediation
 * listener. Both paths cast eventSink to BannerListenerForwarder, so it must be one.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.quarilin.ads.mediation.base.MediatedAdRequestError;

import unnamed.Closeables;

public final class BannerRequestListener implements InneractiveAdSpot.RequestListener {
    public final InneractiveAdViewUnitController unitController;
    public final FrameLayout container;
    public final BannerAdHolder adState;
    public final CommandTask eventSink;
    public BannerRequestListener(final InneractiveAdViewUnitController unitController, final FrameLayout container, final BannerAdHolder adState, final CommandTask eventSink) {
        super();
        this.unitController = unitController;
        this.container = container;
        this.adState = adState;
        this.eventSink = eventSink;
    }
    @Override
    public void onInneractiveFailedAdRequest(final InneractiveAdSpot inneractiveAdSpot, final InneractiveErrorCode errorCode) {
        // A null error code or a null name both become "Unknown", so the mediation listener always
        // receives a non-null message.
        String errorName;
        if (errorCode == null) {
            errorName = null;
        }
        else {
            errorName = errorCode.name();
        }
        if (errorName == null) {
            errorName = "Unknown";
        }
        final BannerListenerForwarder forwarder = (BannerListenerForwarder) this.eventSink;
        // Code 1 is passed for every request failure whatever the SDK code is; only the name text
        // differs.
        final MediatedAdRequestError error = forwarder.errorMapper.createError(1, errorName);
        forwarder.listener.onAdFailedToLoad(error);
    }
    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // The ad view is bound into the container before the container is sized and passed to
        // onAdLoaded, so the listener receives a populated view.
        this.unitController.bindView(this.container);
        final View view = this.container;
        final int adContentWidth = this.unitController.getAdContentWidth();
        final int adContentHeight = this.unitController.getAdContentHeight();
        // Sizes the container to the ad content size given in dp.
        if (adContentWidth > 0 && adContentHeight > 0) {
            Context context = view.getContext();
            int width = Closeables.roundToInt(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            adContentWidth,
                            context.getResources().getDisplayMetrics()
                    )
            );
            int height = Closeables.roundToInt(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            adContentHeight,
                            context.getResources().getDisplayMetrics()
                    )
            );
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            // 17 is Gravity.CENTER, which centres the banner inside a FrameLayout parent.
            params.gravity = 17;
            view.setLayoutParams(params);
            // Minimum sizes match the layout params so the view is not measured smaller than the
            // ad.
            view.setMinimumWidth(width);
            view.setMinimumHeight(height);
            view.requestLayout();
            view.invalidate();
        }
        ((BannerListenerForwarder) this.eventSink).listener.onAdLoaded(this.container);
    }
}
