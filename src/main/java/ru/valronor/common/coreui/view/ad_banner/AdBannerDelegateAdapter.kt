/*
 * Renders ad banner rows in a RecyclerView through the delegate adapter scheme, registered for
 * AdBannerViewModel items. createViewHolder inflates the banner layout and keeps the parent
 * ViewGroup, so binding can read its width and find its lifecycle owner. On bind, the holder picks
 * a banner size from the model's bannerType and asks a new AdService to load the ad into the held
 * BannerAdView, tied to that lifecycle. Payloads are ignored.
 */
package ru.valronor.common.coreui.view.ad_banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import ru.valronor.R
import ru.valronor.common.core.ads.AdService
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

class AdBannerDelegateAdapter :
    DelegateAdapter<AdBannerViewModel, AdBannerDelegateAdapter.AdBannerViewHolder>(
        AdBannerViewModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AdBannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.ad_banner_item, parent, false),
            parent
        )
    }

    override fun bindViewHolder(
        model: AdBannerViewModel,
        viewHolder: AdBannerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bindView(model)
    }

    inner class AdBannerViewHolder(itemView: View, val parentView: ViewGroup) :
        RecyclerView.ViewHolder(itemView) {
        private val adView: BannerAdView = itemView.findViewById(R.id.ad_banner_view)

        fun bindView(model: AdBannerViewModel) {
            when (model.bannerType) {
                BannerType.STICKY_SIZE -> {
                    // Sticky width is the parent's width in pixels converted to dp and truncated:
                    // for example, 1080 px at density 2.75 gives 392.
                    val adSize = BannerAdSize.sticky(
                        adView.context,
                        (parentView.width / parentView.resources.displayMetrics.density).toInt()
                    )
                    // The ad is only loaded once the view is attached to a lifecycle owner
                    val lifecycle = parentView.findViewTreeLifecycleOwner() ?: return
                    AdService().loadBannerAd(
                        resultView = adView,
                        adSize = adSize,
                        bannerId = model.adId,
                        lifecycle = lifecycle
                    )
                }

                BannerType.INLINE_SIZE -> {
                    // Inline size takes width and height from the model, so bannerHeight must be
                    // non-null for INLINE_SIZE or the !! throws NullPointerException.
                    val adSize = BannerAdSize.inline(adView.context, model.bannerWidth, model.bannerHeight!!)
                    // Without a lifecycle owner the bind returns early and the banner stays
                    // unloaded.
                    val lifecycle = parentView.findViewTreeLifecycleOwner() ?: return
                    AdService().loadBannerAd(
                        resultView = adView,
                        adSize = adSize,
                        bannerId = model.adId,
                        lifecycle = lifecycle
                    )
                }
            }
        }
    }
}
