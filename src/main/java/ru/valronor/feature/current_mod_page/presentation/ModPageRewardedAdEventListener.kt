/*
 * Handles rewarded-ad events for the mod page. When the ad is dismissed or fails to show, it
 * clears the fragment's rewardedAd and loads another full-screen ad. When a reward is granted, it
 * calls watchAd on the view model and sends a reward metric. Shown, impression and click events
 * are ignored.
 */
package ru.valronor.feature.current_mod_page.presentation

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import ru.valronor.common.core.utils.PreferencesService

class ModPageRewardedAdEventListener(
    val fragment: ModPageFragment,
    val preferencesService: PreferencesService
) : RewardedAdEventListener {
    override fun onAdShown() {}

    override fun onAdDismissed() {
        fragment.apply {
            // The listener is cleared before the reference is dropped, so the finished ad can no
            // longer call back into the fragment.
            rewardedAd?.setAdEventListener(null)
            rewardedAd = null
            loadFullScreenAd(preferencesService)
        }
    }

    override fun onAdFailedToShow(adError: AdError) {
        fragment.apply {
            rewardedAd?.setAdEventListener(null)
            rewardedAd = null
            loadFullScreenAd(preferencesService)
        }
    }

    override fun onRewarded(reward: Reward) {
        fragment.viewModel.watchAd()
        fragment.sendMetricaGetReward(preferencesService)
    }

    override fun onAdImpression(impressionData: ImpressionData?) {}

    override fun onAdClicked() {}

}
