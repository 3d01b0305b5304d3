/*
 * Translates the AdMob full-screen content callbacks of a shown interstitial into calls on the
 * mediated interstitial listener. Dismissal, impression and showing are passed straight through. A
 * failure to show goes through the error handler, which converts the AdMob error code and reports
 * it to the same listener.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import hc.k_2;

public final class AdMobInterstitialAdCallback extends FullScreenContentCallback {

    private final AdMobInterstitialErrorHandler interstitialErrorHandler;

    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener;

    public AdMobInterstitialAdCallback(AdMobInterstitialErrorHandler interstitialErrorHandler, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener) {
        k_2.f(interstitialErrorHandler, "interstitialErrorHandler");
        k_2.f(mediatedInterstitialAdapterListener, "mediatedInterstitialAdapterListener");
        this.interstitialErrorHandler = interstitialErrorHandler;
        this.mediatedInterstitialAdapterListener = mediatedInterstitialAdapterListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.mediatedInterstitialAdapterListener.onInterstitialDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        k_2.f(adError, "adError");
        // A failure to show is reported through the failed-to-load path, so the listener gets
        // onInterstitialFailedToLoad with a converted error rather than a separate show-failure
        // callback.
        this.interstitialErrorHandler.handleOnAdFailedToLoad(adError, this.mediatedInterstitialAdapterListener);
    }

    @Override
    public void onAdImpression() {
        this.mediatedInterstitialAdapterListener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.mediatedInterstitialAdapterListener.onInterstitialShown();
    }
}
