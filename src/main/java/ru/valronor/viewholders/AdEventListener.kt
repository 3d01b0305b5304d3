/*
 * Shows the banner in a search list cell once its ad has loaded and ignores every other banner
 * event.
 */
package ru.valronor.viewholders

import android.view.View

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class AdEventListener(private val holder: SearchViewHolder.ViewHolder) : BannerAdEventListener {
    override fun onAdLoaded() {
        // The adapter sets this banner to GONE when a holder binds a non-ad row, so this line
        // makes it visible again after a successful load.
        holder.ads_search.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
    override fun onAdClicked() {
    }

    override fun onReturnedToApplication() {}
    override fun onLeftApplication() {}
    override fun onImpression(impressionData: ImpressionData?) {}
}
