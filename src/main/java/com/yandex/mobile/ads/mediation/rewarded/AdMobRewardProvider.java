/*
 * Converts an AdMob RewardItem into a MediatedReward that carries its amount and type; a null
 * item, or an item whose type is null, yields null instead of a reward.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class AdMobRewardProvider {

    @Nullable
    public final MediatedReward getMediatedReward(@Nullable final RewardItem rewardItem) {
        String rewardText = rewardItem != null ? rewardItem.getType() : null;
        return rewardText != null ? new MediatedReward(rewardItem.getAmount(), rewardItem.getType()) : null;
    }
}
