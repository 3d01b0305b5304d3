/*
 * Puts the binder's body, call-to-action, domain, icon, media, review-count and title views, plus
 * the root ad view, into an array, passes it to vb.l.l0 and returns the result.
 * MintegralNativeAdRenderer uses this list both when registering and when unregistering.
 */
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public final class MintegralClickableViewsProvider {

    @NonNull
    public final List<View> getClickableViews(@NonNull final NativeAdViewBinder viewBinder) {
        return vb.l.l0(new View[]{
            viewBinder.getBodyView(),
            viewBinder.getCallToActionView(),
            viewBinder.getDomainView(),
            viewBinder.getIconView(),
            viewBinder.getMediaView(),
            viewBinder.getReviewCountView(),
            viewBinder.getTitleView(),
            viewBinder.getNativeAdView()
        });
    }
}
