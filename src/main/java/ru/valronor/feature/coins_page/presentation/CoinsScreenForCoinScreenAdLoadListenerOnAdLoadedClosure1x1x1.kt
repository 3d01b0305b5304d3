/*
 * Listens to events of a rewarded ad kept in a shared AtomicReference. A reward runs onReward. A
 * failed show or a dismissal detaches the listener from the stored ad and empties the reference,
 * so the used ad is dropped. Shown, click and impression events are ignored.
 */
package ru.valronor.feature.coins_page.presentation

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import java.util.concurrent.atomic.AtomicReference

class CoinsScreenForCoinScreenAdLoadListenerOnAdLoadedClosure1x1x1(
    val adRef: AtomicReference<RewardedAd?>,
    val onReward: () -> Unit,
) : RewardedAdEventListener {

    override fun onAdShown() {
        // Called when ad is shown
    }

    override fun onAdFailedToShow(adError: AdError) {
        // Detaching must come before set(null). Afterwards get() returns null, and the listener
        // would stay attached to the ad.
        adRef.get()?.setAdEventListener(null)
        adRef.set(null)
    }

    override fun onAdDismissed() {
        adRef.get()?.setAdEventListener(null)
        adRef.set(null)
    }

    override fun onAdClicked() {
        // Called when a click is recorded
    }

    override fun onRewarded(reward: Reward) {
        // Only forwards the reward and leaves the reference untouched.
        onReward()
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        // Called when an impression is recorded
    }
}
