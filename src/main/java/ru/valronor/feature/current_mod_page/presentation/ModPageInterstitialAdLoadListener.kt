/*
 * Stores a loaded interstitial ad in the fragment's interstitialAd field. Load failures are
 * ignored, leaving the field as it was.
 */
package ru.valronor.feature.current_mod_page.presentation

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

class ModPageInterstitialAdLoadListener(
    val fragment: ModPageFragment
) : InterstitialAdLoadListener {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        fragment.apply {
            this.interstitialAd = interstitialAd
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {}
}
