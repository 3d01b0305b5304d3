/*
 * Turns one page of mod models into list items and, when ads is set, puts an ad banner first. A
 * mod is marked installed when some installed mod's id equals its post value. Screen size in dp
 * comes from displayMetrics: the banner is the full screen width and half the screen height. The
 * view model calls map once per page, so with ads on every page starts with its own banner.
 */
package ru.valronor.feature.mods_scroll.presentation.mapper

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.ad_banner.AdBannerViewModel
import ru.valronor.common.coreui.view.ad_banner.BannerType
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel
import ru.valronor.feature.mods_scroll.domain.model.ModsScrollListModel

@StabilityInferred(parameters = 0)
class ModsScrollMapper @Inject constructor(
    private val resources: Resources,
) {
    /**
     * Pixels are converted to dp and rounded, then halved with integer division. For example, 1000
     * px at density 2.625 gives 380.95, rounded to 381, then 190.
     */
    private val halfHeightDp: Int = resources.displayMetrics.run { heightPixels / density }.roundToInt() / 2
    fun map(
        modItemData: List<ModsScrollListModel>,
        installedMods: List<InstalledModModel>,
        ads: Boolean = false
    ): List<DelegateAdapterItem> {
        val list = modItemData.map {
                ModItemViewModel(
                    title = it.title,
                    mainImage = it.mainImage,
                    author = it.author,
                    authorAvatar = it.authorAvatar,
                    rating = it.rating,
                    views = it.views,
                    comments = it.comments,
                    categories = it.categories,
                    post = it.post,
                    date = it.date,
                    marginHorizontal = 16,
                    isModAlreadyInstalled = installedMods.firstOrNull{ instMod -> instMod.id == it.post } != null
                )
        }.toMutableList<DelegateAdapterItem>()
        // TODO This shit can be calculated once?
        if (ads) {
            // The banner is inserted at index 0 after the mods are mapped, so it sits above this
            // page's items.
            list.add(
                0,
                AdBannerViewModel(
                    adId = "R-M-XXXXXXX-X",
                    bannerHeight = halfHeightDp,
                    bannerWidth = resources.displayMetrics.run {
                        (widthPixels / density).roundToInt()
                    },
                    bannerType = BannerType.INLINE_SIZE,
                )
            )
        }
        return list
    }
}
