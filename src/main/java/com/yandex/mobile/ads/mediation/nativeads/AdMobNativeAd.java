/*
 * Wraps a loaded AdMob native ad, its renderer and its prebuilt assets behind the MediatedNativeAd
 * interface. Binding and unbinding a view are delegated to the renderer's render and clean.
 * destroy releases the underlying AdMob ad, and the assets are returned as they were built at load
 * time.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import hc.k_2;

public final class AdMobNativeAd implements MediatedNativeAd {

    private final NativeAd nativeAd;

    private final AdMobAdRenderer adRenderer;

    private final MediatedNativeAdAssets mediatedNativeAdAssets;

    public AdMobNativeAd(NativeAd nativeAd, AdMobAdRenderer adRenderer, MediatedNativeAdAssets mediatedNativeAdAssets) {
        k_2.f(nativeAd, "nativeAd");
        k_2.f(adRenderer, "adRenderer");
        k_2.f(mediatedNativeAdAssets, "mediatedNativeAdAssets");
        this.nativeAd = nativeAd;
        this.adRenderer = adRenderer;
        this.mediatedNativeAdAssets = mediatedNativeAdAssets;
    }

    @Override
    public void bindNativeAd(NativeAdViewBinder viewBinder) {
        k_2.f(viewBinder, "viewBinder");
        this.adRenderer.render(viewBinder);
    }

    @Override
    public void destroy() {
        // Destroys only the AdMob ad; the renderer and the assets stay held in their fields.
        this.nativeAd.destroy();
    }

    @Override
    public MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return this.mediatedNativeAdAssets;
    }

    @Override
    public void unbindNativeAd(NativeAdViewBinder viewBinder) {
        k_2.f(viewBinder, "viewBinder");
        this.adRenderer.clean(viewBinder);
    }
}
