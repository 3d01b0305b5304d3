/*
 * Loads and shows one AdMob rewarded ad for the mediation layer. It is passed to AdMob as the load
 * callback: a successful load stores the RewardedAd and notifies the listener, and a failed load
 * is converted by the error handler. Showing needs a prior successful load. It then attaches the
 * full-screen callback and the earned-reward callback, both built once in the constructor and both
 * forwarding to the same listener.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdMobRewardedAdController extends RewardedAdLoadCallback {

    @NonNull private final AdMobRewardedErrorHandler adMobRewardedErrorHandler;
    @NonNull private final AdMobEarnedRewardCallback adMobEarnedRewardCallback;
    @NonNull private final AdMobRewardedAdCallback adMobRewardedAdCallback;
    @NonNull private final MediatedRewardedAdapterListener mediatedRewardedAdapterListener;
    /**
     * Null until onAdLoaded runs; isLoaded and showRewardedAd both depend on it, and a later
     * successful load replaces it.
     */
    @Nullable private RewardedAd rewardedAd;

    public AdMobRewardedAdController(
        @NonNull final AdMobRewardedErrorHandler adMobRewardedErrorHandler,
        @NonNull final MediatedRewardedAdapterListener mediatedRewardedAdapterListener
    ) {
        this.adMobRewardedErrorHandler = adMobRewardedErrorHandler;
        this.mediatedRewardedAdapterListener = mediatedRewardedAdapterListener;
        this.adMobRewardedAdCallback = new AdMobRewardedAdCallback(
            adMobRewardedErrorHandler,
            mediatedRewardedAdapterListener
        );
        this.adMobEarnedRewardCallback = new AdMobEarnedRewardCallback(mediatedRewardedAdapterListener);
    }

    public final void showRewardedAd(@NonNull final Activity activity) {
        // Called before a successful load, this does nothing and notifies no one.
        if (rewardedAd != null) {
            // The content callback is attached before show, so events raised while the ad is on
            // screen reach the listener.
            rewardedAd.setFullScreenContentCallback(adMobRewardedAdCallback);
            rewardedAd.show(activity, adMobEarnedRewardCallback);
        }
    }

    @Override
    public void onAdLoaded(@NonNull final RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
        mediatedRewardedAdapterListener.onRewardedAdLoaded();
    }

    public final boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
        adMobRewardedErrorHandler.handleOnAdFailedToLoad(loadAdError, mediatedRewardedAdapterListener);
    }
}
