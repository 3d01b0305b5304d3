/*
 * Receives a loaded AdMob native ad and hands it to the mediated native listener as an
 * AdMobNativeAd. On each load it builds the mediated assets from the ad and creates a renderer
 * that pairs the ad with the mediation data parser. It then wraps the ad, renderer and assets
 * together. The result is reported as an app install ad or as a content ad, depending on whether
 * the assets carry a rating.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer;

import hc.k_2;

public final class AdMobAdLoadedListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    private final AdMobMediatedAdAssetsCreator mediatedAdAssetsCreator;

    private final AdMobMediationDataParser mediationDataParser;

    private final MediatedNativeAdapterListener mediatedNativeAdapterListener;

    public AdMobAdLoadedListener(AdMobMediatedAdAssetsCreator mediatedAdAssetsCreator, AdMobMediationDataParser mediationDataParser, MediatedNativeAdapterListener mediatedNativeAdapterListener) {
        k_2.f(mediatedAdAssetsCreator, "mediatedAdAssetsCreator");
        k_2.f(mediationDataParser, "mediationDataParser");
        k_2.f(mediatedNativeAdapterListener, "mediatedNativeAdapterListener");
        this.mediatedAdAssetsCreator = mediatedAdAssetsCreator;
        this.mediationDataParser = mediationDataParser;
        this.mediatedNativeAdapterListener = mediatedNativeAdapterListener;
    }

    // An ad with a star rating is reported as an app install ad.
    private final boolean isAppInstallAd(MediatedNativeAdAssets mediatedNativeAdAssets) {
        // The rating comes from the assets creator, which leaves it null when AdMob gives no
        // rating or a rating of exactly 0.0, so such ads are reported as content ads.
        return mediatedNativeAdAssets.getRating() != null;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        k_2.f(nativeAd, "nativeAd");
        MediatedNativeAdAssets createMediatedNativeAdAssets = this.mediatedAdAssetsCreator.createMediatedNativeAdAssets(nativeAd);
        AdMobAdRenderer adMobAdRenderer = new AdMobAdRenderer(nativeAd, this.mediationDataParser);
        AdMobNativeAd adMobNativeAd = new AdMobNativeAd(nativeAd, adMobAdRenderer, createMediatedNativeAdAssets);
        if (isAppInstallAd(createMediatedNativeAdAssets)) {
            this.mediatedNativeAdapterListener.onAppInstallAdLoaded(adMobNativeAd);
        } else {
            this.mediatedNativeAdapterListener.onContentAdLoaded(adMobNativeAd);
        }
    }
}
