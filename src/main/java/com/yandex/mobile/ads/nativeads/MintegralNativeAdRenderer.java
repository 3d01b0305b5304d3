/*
 * Shows a Mintegral native campaign in Yandex native ad views. render creates a Mintegral media
 * view bound to the campaign and, when a Yandex MediaView exists, wraps it and an AdChoice view
 * inside that MediaView. It then registers the root ad view and the clickable views with the
 * common native ad. clean unregisters the same kind of list and unwraps the AdChoice and media
 * views. Both methods ask the provider for a fresh clickable list, so each call sees the views the
 * binder holds at that moment.
 */
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import androidx.annotation.NonNull;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.widget.MBAdChoice;
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAd;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.MintegralAdChoiceViewWrapper;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.MintegralMediaViewWrapper;

import java.util.List;

public final class MintegralNativeAdRenderer {

    @NonNull
    private final MBCommonNativeAd mbCommonNativeAd;

    @NonNull
    private final Campaign campaign;

    @NonNull
    private final OnMBMediaViewListener listener;

    @NonNull
    private final MintegralMediaViewWrapper mintegralMediaViewWrapper;

    @NonNull
    private final MintegralAdChoiceViewWrapper mintegralAdChoiceViewWrapper;

    @NonNull
    private final MintegralClickableViewsProvider clickableViewsProvider;

    public MintegralNativeAdRenderer(
        @NonNull final MBCommonNativeAd mbCommonNativeAd,
        @NonNull final Campaign campaign,
        @NonNull final OnMBMediaViewListener listener,
        @NonNull final MintegralMediaViewWrapper mintegralMediaViewWrapper,
        @NonNull final MintegralAdChoiceViewWrapper mintegralAdChoiceViewWrapper,
        @NonNull final MintegralClickableViewsProvider clickableViewsProvider
    ) {
        this.mbCommonNativeAd = mbCommonNativeAd;
        this.campaign = campaign;
        this.listener = listener;
        this.mintegralMediaViewWrapper = mintegralMediaViewWrapper;
        this.mintegralAdChoiceViewWrapper = mintegralAdChoiceViewWrapper;
        this.clickableViewsProvider = clickableViewsProvider;
    }

    public final void clean(@NonNull final NativeAdViewBinder viewBinder) {
        List<View> clickableViews = clickableViewsProvider.getClickableViews(viewBinder);

        mbCommonNativeAd.unregisterView(
            viewBinder.getNativeAdView(),
            clickableViews,
            campaign
        );

        // Unwrapping follows unregisterView and removes the AdChoice view before the media view,
        // the reverse of the order render wraps them in.
        MediaView mediaView = viewBinder.getMediaView();
        if (mediaView != null) {
            mintegralAdChoiceViewWrapper.unwrapMintegralAdChoiceView(mediaView);
            mintegralMediaViewWrapper.unwrapMintegralMediaView(mediaView);
        }
    }

    public final void render(@NonNull final NativeAdViewBinder viewBinder) {
        // The media view is built and bound to the campaign even when the binder has no MediaView;
        // in that case it is never placed in the layout.
        MBMediaView mbMediaView = new MBMediaView(viewBinder.getNativeAdView().getContext());
        mbMediaView.setOnMediaViewListener(listener);
        mbMediaView.setNativeAd(campaign);

        MediaView mediaView = viewBinder.getMediaView();

        if (mediaView != null) {
            mintegralMediaViewWrapper.wrapMintegralMediaView(mbMediaView, mediaView);

            // The AdChoice view is created only when a MediaView exists to hold it, and it uses
            // the root view's context.
            MBAdChoice mbAdChoice = new MBAdChoice(viewBinder.getNativeAdView().getContext());
            mbAdChoice.setCampaign(campaign);

            mintegralAdChoiceViewWrapper.wrapMintegralAdChoiceView(mediaView, mbAdChoice);
        }

        List<View> clickableViews = clickableViewsProvider.getClickableViews(viewBinder);

        // Registration comes last, after the wrapped views are in place, and passes the root view,
        // the clickable list and the campaign, matching the unregisterView call in clean.
        mbCommonNativeAd.registerView(viewBinder.getNativeAdView(), clickableViews, campaign);
    }

    // Default-arguments constructor: set bits in defaultsMask replace the wrappers and provider with new instances.
    public MintegralNativeAdRenderer(
        final MBCommonNativeAd mbCommonNativeAd,
        final Campaign campaign,
        final OnMBMediaViewListener listener,
        final MintegralMediaViewWrapper mintegralMediaViewWrapper,
        final MintegralAdChoiceViewWrapper mintegralAdChoiceViewWrapper,
        final MintegralClickableViewsProvider clickableViewsProvider,
        final int defaultsMask,
        final hc.f_2 marker
    ) {
        // Example: a defaultsMask of 0x18 has bits 8 and 0x10 set, so new media and AdChoice
        // wrappers are created while the given clickableViewsProvider is kept. The first three
        // arguments are always passed through unchanged.
        this(
            mbCommonNativeAd,
            campaign,
            listener,
            (defaultsMask & 8) != 0 ? new MintegralMediaViewWrapper() : mintegralMediaViewWrapper,
            (defaultsMask & 0x10) != 0 ? new MintegralAdChoiceViewWrapper() : mintegralAdChoiceViewWrapper,
            (defaultsMask & 0x20) != 0 ? new MintegralClickableViewsProvider() : clickableViewsProvider
        );
    }
}
