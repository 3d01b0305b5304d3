/*
 * Holds one ad banner row's ad id, size and BannerType; both id() and content() report only adId.
 */
package ru.valronor.common.coreui.view.ad_banner

import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

data class AdBannerViewModel(
    val adId: String,
    val bannerHeight: Int? = null,
    val bannerWidth: Int,
    val bannerType: BannerType
) : DelegateAdapterItem {
    override fun id(): Any {
        return adId
    }

    override fun content(): Any {
        return adId
    }
}
