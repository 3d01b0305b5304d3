/*
 * A no-argument callback: each time it is invoked, it reports the captured Chartboost banner as
 * loaded to the host listener.
 */
package com.yandex.mobile.ads.mediation.banner

import com.chartboost.sdk.ads.Banner
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter

internal class ChartboostBannerLoadedCallback(
    private val mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val banner: Banner
) : () -> Unit {

    override fun invoke() {
        notifyAdLoaded()
    }

    private fun notifyAdLoaded() {
        mediatedBannerAdapterListener.onAdLoaded(banner)
    }
}
