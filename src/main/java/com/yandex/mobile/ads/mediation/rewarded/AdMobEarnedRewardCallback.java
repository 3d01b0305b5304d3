/*
 * Bridges AdMob's reward callback to the mediation listener: the RewardItem the user earned is
 * converted by a privately owned AdMobRewardProvider, and the result goes out through onRewarded.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class AdMobEarnedRewardCallback implements OnUserEarnedRewardListener {

    @NonNull private final AdMobRewardProvider adMobRewardProvider;
    @NonNull private final MediatedRewardedAdapterListener mediatedRewardedAdapterListener;

    public AdMobEarnedRewardCallback(
        @NonNull final MediatedRewardedAdapterListener mediatedRewardedAdapterListener
    ) {
        this.mediatedRewardedAdapterListener = mediatedRewardedAdapterListener;
        this.adMobRewardProvider = new AdMobRewardProvider();
    }

    @Override
    public void onUserEarnedReward(@NonNull final RewardItem rewardItem) {
        // The provider returns null when the item has no type, so onRewarded can receive null.
        MediatedReward mediatedReward = adMobRewardProvider.getMediatedReward(rewardItem);
        mediatedRewardedAdapterListener.onRewarded(mediatedReward);
    }
}
