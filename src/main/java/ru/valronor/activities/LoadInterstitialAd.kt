/*
 * Builds a fresh AdRequest, stores it on the page and loads it into mBannerAdView2, which must
 * already be set or !! throws.
 */
package ru.valronor.activities

import com.yandex.mobile.ads.common.AdRequest

fun ModPage.loadInterstitialAd() {
    adRequest = AdRequest.Builder().build()
    mBannerAdView2!!.loadAd(adRequest!!)
}
