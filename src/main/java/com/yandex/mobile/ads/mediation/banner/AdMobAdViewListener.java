/*
 * Relays Google AdView events to the mediation banner adapter listener, translating load error
 * codes through the error converter. The AdView and the listener are held only until invalidate
 * clears them. After that every callback does nothing, so events arriving after teardown reach
 * nobody.
 */
package com.yandex.mobile.ads.mediation.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter;

public final class AdMobAdViewListener extends AdListener {
    
    @Nullable
    private MediatedBannerAdapterListener mediatedBannerAdapterListener;
    
    @Nullable
    private AdView adView;
    
    @NonNull
    private final AdMobAdapterErrorConverter adMobAdapterErrorConverter;
    
    public AdMobAdViewListener(
            @Nullable AdView adView,
            @NonNull AdMobAdapterErrorConverter adMobAdapterErrorConverter,
            @Nullable MediatedBannerAdapterListener mediatedBannerAdapterListener
    ) {
        this.adView = adView;
        this.adMobAdapterErrorConverter = adMobAdapterErrorConverter;
        this.mediatedBannerAdapterListener = mediatedBannerAdapterListener;
    }
    
    /**
     * Dropping both references stops later callbacks from reaching the adapter listener and
     * releases the AdView held here.
     */
    public void invalidate() {
        mediatedBannerAdapterListener = null;
        adView = null;
    }
    
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        int adMobErrorCode = loadAdError.getCode();
        // The conversion runs even when the listener has already been cleared; its result is then
        // discarded.
        AdRequestError adRequestError = adMobAdapterErrorConverter.convertAdMobErrorCode(adMobErrorCode);
        if (mediatedBannerAdapterListener != null) {
            mediatedBannerAdapterListener.onAdFailedToLoad(adRequestError);
        }
    }
    
    @Override
    public void onAdLoaded() {
        // A load is reported only while the AdView is still held, because the adapter listener
        // receives that view.
        if (adView != null && mediatedBannerAdapterListener != null) {
            mediatedBannerAdapterListener.onAdLoaded(adView);
        }
    }
    
    @Override
    public void onAdClicked() {
        if (mediatedBannerAdapterListener != null) {
            mediatedBannerAdapterListener.onAdClicked();
        }
    }
    
    @Override
    public void onAdOpened() {
        if (mediatedBannerAdapterListener != null) {
            // An opened ad is forwarded as the user leaving the application; no separate opened
            // event is sent.
            mediatedBannerAdapterListener.onAdLeftApplication();
        }
    }
    
    @Override
    public void onAdImpression() {
        if (mediatedBannerAdapterListener != null) {
            mediatedBannerAdapterListener.onAdImpression();
        }
    }
    
    @Override
    public void onAdClosed() {
    }
    
}
