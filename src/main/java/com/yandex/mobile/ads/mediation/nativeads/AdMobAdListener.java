/*
 * Adapts the AdMob ad listener used while loading a native ad to the mediated native adapter
 * listener. Clicks, impressions and load failures are forwarded, and failure codes are converted
 * through the injected error converter. Opening and closing events are ignored.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter;

import hc.k_2;

public final class AdMobAdListener extends AdListener {

    private final AdMobAdapterErrorConverter adMobAdapterErrorConverter;

    private final MediatedNativeAdapterListener mediatedNativeAdapterListener;

    public AdMobAdListener(AdMobAdapterErrorConverter adMobAdapterErrorConverter, MediatedNativeAdapterListener mediatedNativeAdapterListener) {
        k_2.f(adMobAdapterErrorConverter, "adMobAdapterErrorConverter");
        k_2.f(mediatedNativeAdapterListener, "mediatedNativeAdapterListener");
        this.adMobAdapterErrorConverter = adMobAdapterErrorConverter;
        this.mediatedNativeAdapterListener = mediatedNativeAdapterListener;
    }

    /**
     * Each click is reported as two events on the mediated listener: a click, then leaving the
     * application, in that order.
     */
    @Override
    public void onAdClicked() {
        this.mediatedNativeAdapterListener.onAdClicked();
        this.mediatedNativeAdapterListener.onAdLeftApplication();
    }

    /**
     * Nothing is forwarded when the ad closes; onAdOpened below is likewise empty.
     */
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        k_2.f(loadAdError, "loadAdError");
        // Only the integer code of the load error reaches the converter.
        this.mediatedNativeAdapterListener.onAdFailedToLoad(this.adMobAdapterErrorConverter.convertAdMobErrorCode(loadAdError.getCode()));
    }

    @Override
    public void onAdImpression() {
        this.mediatedNativeAdapterListener.onAdImpression();
    }

    @Override
    public void onAdOpened() {
    }
}
