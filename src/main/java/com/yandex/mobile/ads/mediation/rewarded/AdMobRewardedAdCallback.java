/*
 * Forwards AdMob full-screen lifecycle events to the mediation listener. Dismissal, impression and
 * showing map directly onto the matching listener calls, while a failure to show goes through the
 * shared error handler. AdMobRewardedAdController creates one instance and attaches it to the
 * loaded ad just before showing it.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobRewardedAdCallback extends FullScreenContentCallback {

    @NonNull private final AdMobRewardedErrorHandler adMobRewardedErrorHandler;
    @NonNull private final MediatedRewardedAdapterListener mediatedRewardedAdapterListener;

    public AdMobRewardedAdCallback(
        @NonNull final AdMobRewardedErrorHandler adMobRewardedErrorHandler,
        @NonNull final MediatedRewardedAdapterListener mediatedRewardedAdapterListener
    ) {
        super();
        this.adMobRewardedErrorHandler = adMobRewardedErrorHandler;
        this.mediatedRewardedAdapterListener = mediatedRewardedAdapterListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull final AdError adError) {
        // The handler's AdError overload converts only the error code and reports it through
        // onRewardedAdFailedToLoad.
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(adError, mediatedRewardedAdapterListener);
    }

    @Override
    public void onAdImpression() {
        mediatedRewardedAdapterListener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        mediatedRewardedAdapterListener.onRewardedAdShown();
    }
}
