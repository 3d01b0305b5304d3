/*
 * Shows a myTarget native ad in Yandex native ad views. When a Yandex MediaView exists, render
 * wraps a newly created myTarget MediaAdView inside it, then registers the root ad view with the
 * native ad. clean unregisters the ad and then unwraps the media view.
 */
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import androidx.annotation.NonNull;

import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.MediaAdView;
import com.yandex.mobile.ads.mediation.nativeads.MyTargetMediaViewWrapper;

public final class MyTargetNativeAdRenderer {

    @NonNull private final com.my.target.nativeads.NativeAd nativeAd;
    @NonNull private final MyTargetMediaViewWrapper myTargetMediaViewWrapper;

    public MyTargetNativeAdRenderer(@NonNull com.my.target.nativeads.NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        myTargetMediaViewWrapper = new MyTargetMediaViewWrapper();
    }

    public final void clean(@NonNull final NativeAdViewBinder viewBinder) {
        nativeAd.unregisterView();
        unwrapMyTargetMediaAdViewWithYandexMediaView(viewBinder);
    }

    public final void render(@NonNull final NativeAdViewBinder viewBinder) {
        // The binder's root ad view is the one registered with the ad; it also supplies the
        // Context for the created media view.
        View mediaAdView = viewBinder.getNativeAdView();
        wrapMyTargetMediaAdViewWithYandexMediaView(viewBinder, mediaAdView);

        nativeAd.registerView(mediaAdView);
    }

    private void unwrapMyTargetMediaAdViewWithYandexMediaView(@NonNull final NativeAdViewBinder viewBinder) {
        MediaView mediaView = viewBinder.getMediaView();
        if (mediaView != null) {
            myTargetMediaViewWrapper.unwrapMyTargetView(mediaView);
        }
    }

    private void wrapMyTargetMediaAdViewWithYandexMediaView(
        @NonNull final NativeAdViewBinder viewBinder,
        @NonNull final View mediaAdView
    ) {
        MediaView mediaView = viewBinder.getMediaView();
        if (mediaView != null) {
            // The factory-made media view is only placed inside the Yandex MediaView; it is not
            // registered with the ad separately.
            MediaAdView myTargetMediaAdView = NativeViewsFactory.getMediaAdView(
                mediaAdView.getContext()
            );
            myTargetMediaViewWrapper.wrapMyTargetMediaView(myTargetMediaAdView, mediaView);
        }
    }
}
