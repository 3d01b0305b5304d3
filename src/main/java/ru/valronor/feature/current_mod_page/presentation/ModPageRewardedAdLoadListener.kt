/*
 * Stores a loaded rewarded ad in the fragment's rewardedAd field, where
 * ModPageRewardedAdEventListener later clears it. Failed loads are ignored.
 */
package ru.valronor.feature.current_mod_page.presentation

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener

class ModPageRewardedAdLoadListener(
    val fragment: ModPageFragment
): RewardedAdLoadListener {

    override fun onAdLoaded(rewarded: RewardedAd) {
        fragment.apply {
            rewardedAd = rewarded
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        
    }
}
