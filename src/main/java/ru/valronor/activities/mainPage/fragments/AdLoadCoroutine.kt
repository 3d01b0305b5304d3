/*
 * Prepares a banner ad for the MainScroll fragment it is given: it stores a fresh ad request on
 * the fragment, sets the banner's unit id and a 320 by 100 inline size, starts loading, and then
 * attaches a BannerAdListener.
 */
package ru.valronor.activities.mainPage.fragments

import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest

class AdLoadCoroutine(private val scroll: MainScroll) {

    fun loadAd(){
        scroll.adRequest= AdRequest.Builder().build()
        scroll.binding.adsMain.setAdUnitId("YOUR_AD_UNIT_ID")
        scroll.binding.adsMain.setAdSize(BannerAdSize.inlineSize(scroll.requireContext(),320,100))
        // The let reads the nullable field that was just assigned, so the load starts only when it
        // is non-null.
        scroll.adRequest?.let { scroll.binding.adsMain.loadAd(it) }
        scroll.binding.adsMain.setBannerAdEventListener(BannerAdListener(scroll))
    }
}
