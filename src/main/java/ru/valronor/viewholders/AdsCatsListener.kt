/*
 * Banner listener that shows the holder's first banner, ads_cats, once its ad loads; every other
 * banner event is ignored.
 */
package ru.valronor.viewholders

import android.view.View

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class AdsCatsListener(private val holder: GamePageViewHolder.ViewHolder): BannerAdEventListener {
    override fun onAdLoaded() {
        holder.ads_cats.visibility = View.VISIBLE
    }

    /**
     * A failed load changes nothing, so the banner keeps the GONE state the binder may have set.
     */
    override fun onAdFailedToLoad(p0: AdRequestError) {}
    override fun onAdClicked() {}
    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}
    override fun onImpression(p0: ImpressionData?) {}
}
