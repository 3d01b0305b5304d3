/*
 * Wraps a publisher's ad view into an AdMob NativeAdView and undoes that wrapping. The strategy is
 * chosen from the wrapper that AdMobViewWrapperProvider returns for the view. The custom-view
 * wrapper takes any View, while the frame-layout wrapper is used only when the view really is a
 * FrameLayout; any other combination leaves the view untouched. cleanAdView is the counterpart of
 * correctAdView for the same view.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobCustomViewWrapper;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobFrameLayoutWrapper;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapper;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapperProvider;

import hc.k_2;

public final class AdMobViewCorrector {

    private final AdMobViewWrapperProvider wrapperProvider = new AdMobViewWrapperProvider();

    public final void cleanAdView(View adView) {
        k_2.f(adView, "adView");
        AdMobViewWrapper adMobWrapper = this.wrapperProvider.getAdMobWrapper(adView);
        // The provider is asked again on each call, so cleaning uses the same wrapper as
        // correcting only if the provider gives the same answer for that view.
        if (adMobWrapper instanceof AdMobCustomViewWrapper) {
            ((AdMobCustomViewWrapper) adMobWrapper).unwrapAdView(adView);
        } else if ((adMobWrapper instanceof AdMobFrameLayoutWrapper) && (adView instanceof FrameLayout)) {
            ((AdMobFrameLayoutWrapper) adMobWrapper).unwrapAdView((FrameLayout) adView);
        }
    }

    /**
     * The AdMob view and the mediation data parser are passed through unchanged to whichever
     * wrapper applies.
     */
    public final void correctAdView(View adView, NativeAdView adMobView, AdMobMediationDataParser mediationDataParser) {
        k_2.f(adView, "adView");
        k_2.f(adMobView, "adMobView");
        k_2.f(mediationDataParser, "mediationDataParser");
        AdMobViewWrapper adMobWrapper = this.wrapperProvider.getAdMobWrapper(adView);
        if (adMobWrapper instanceof AdMobCustomViewWrapper) {
            ((AdMobCustomViewWrapper) adMobWrapper).wrapAdView(adView, adMobView, mediationDataParser);
        } else if ((adMobWrapper instanceof AdMobFrameLayoutWrapper) && (adView instanceof FrameLayout)) {
            ((AdMobFrameLayoutWrapper) adMobWrapper).wrapAdView((FrameLayout) adView, adMobView, mediationDataParser);
        }
    }
}
