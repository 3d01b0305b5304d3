package ru.valronor.common.core.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/**
 * Loads the program's ads into their views.
 */
class AdService {

    /**
     * Loads the banner [bannerId] of [adSize] into [resultView]; the banner is destroyed with [lifecycle].
     */
    fun loadBannerAd(resultView: BannerAdView, adSize: BannerAdSize, bannerId: String, lifecycle: LifecycleOwner) {
        resultView.setAdUnitId(bannerId)
        resultView.setAdSize(adSize)
        lifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                resultView.destroy()
            }
        })
        resultView.loadAd(AdRequest.Builder().build())
    }
}
