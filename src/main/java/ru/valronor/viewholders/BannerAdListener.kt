/*
 * Yandex banner ad listener that makes the holder's banner view visible once an ad loads; every
 * other event, including a failed load, is ignored, so the banner keeps whatever visibility it
 * had.
 */
package ru.valronor.viewholders

import android.view.View

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class BannerAdListener(val holder: ModViewHolder.MyViewHolder): BannerAdEventListener {
    override fun onAdLoaded() {
        holder.mBannerAdView.visibility = View.VISIBLE
    }

    override fun onAdClicked() {}

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {}

    override fun onImpression(impressionData: ImpressionData?) {}

    override fun onLeftApplication() {}

    override fun onReturnedToApplication() {}
}
