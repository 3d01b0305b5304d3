/*
 * Collects the binder's body, call-to-action, domain, icon, media, review-count and title views,
 * plus the root ad view, into a list, passes it to vb.v_2.I0 and returns the result.
 * StartAppNativeAdDetailsRegister uses this list both for registering views and for clearing
 * clicks.
 */
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class StartAppClickableViewsProvider {

    @NonNull
    public final List<View> getClickableViews(@NonNull final NativeAdViewBinder viewBinder) {
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(viewBinder.getBodyView());
        clickableViews.add(viewBinder.getCallToActionView());
        clickableViews.add(viewBinder.getDomainView());
        clickableViews.add(viewBinder.getIconView());
        clickableViews.add(viewBinder.getMediaView());
        clickableViews.add(viewBinder.getReviewCountView());
        clickableViews.add(viewBinder.getTitleView());
        clickableViews.add(viewBinder.getNativeAdView());

        return vb.v_2.I0(clickableViews);
    }
}
