/*
 * Reacts to banner ad events for a MainScroll fragment; only a successful load changes anything,
 * by making the banner view visible.
 */
package ru.valronor.activities.mainPage.fragments

import android.view.View
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class BannerAdListener(private val scroll: MainScroll):BannerAdEventListener {
    override fun onAdLoaded() {
        // Until this callback runs, the banner keeps whatever visibility its layout gives it, so a
        // failed load leaves that state unchanged.
        scroll.binding.adsMain.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: AdRequestError) {

    }

    override fun onAdClicked() {
    }

    override fun onLeftApplication() {
    }

    override fun onReturnedToApplication() {
    }

    override fun onImpression(impressionData: ImpressionData?) {
    }
}
