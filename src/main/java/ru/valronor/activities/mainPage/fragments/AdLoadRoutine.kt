/*
 * Builds an ad request, sizes the scroll's banner view, sets its ad unit and starts the load when
 * run as a suspending block. The request is stored on the scroll before the load uses it, and the
 * banner is shown only when the listener reports a loaded ad.
 */
package ru.valronor.activities.mainPage.fragments

import android.view.View
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlinx.coroutines.CoroutineScope

class AdLoadRoutine(private val scroll: GamesScroll) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scroll.adRequest = AdRequest.Builder().build()

        scroll.binding.adsGames.setAdSize(
            BannerAdSize.inlineSize(
                scroll.requireContext(),
                320,
                100
            )
        )
        scroll.binding.adsGames.setAdUnitId("YANDEX_AD_UNIT_ID")
        scroll.adRequest?.let { scroll.binding.adsGames.loadAd(it) }

        scroll.binding.adsGames.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                scroll.binding.adsGames.visibility = View.VISIBLE
            }

            override fun onAdClicked() {}
            // Failures and the other events are ignored, so the banner keeps whatever visibility
            // it had before.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        })
    }
}
