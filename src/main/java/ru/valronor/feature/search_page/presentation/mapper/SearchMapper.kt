/*
 * Turns search results into rows for a delegate-based list. Each SearchListModel becomes a
 * ModItemViewModel that is flagged as installed when its post equals the id of an installed mod.
 * When ads is true, one inline banner is placed in front of those rows. Banner sizes come from the
 * display metrics of the injected Resources, in density-independent units. The height is worked
 * out once at construction and the width on each call.
 */
package ru.valronor.feature.search_page.presentation.mapper

import android.content.res.Resources

import javax.inject.Inject

import kotlin.math.roundToInt

import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.ad_banner.AdBannerViewModel
import ru.valronor.common.coreui.view.ad_banner.BannerType
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel
import ru.valronor.feature.search_page.domain.model.SearchListModel

internal class SearchMapper @Inject constructor(
    private val appResources: Resources
) {

    /**
     * Screen height in dp, rounded, then halved with integer division. For example, 1920 px at
     * density 3.0 gives 640 dp, which becomes 320.
     */
    private val halfScreenHeight = appResources.displayMetrics.let { metrics ->
        (metrics.heightPixels / metrics.density).roundToInt() / 2
    }

    /**
     * Преобразует список моделей [SearchListModel] в список [DelegateAdapterItem].
     *
     * @param modItemData Список моделей модов.
     * @param installedMods Список установленных модов.
     */
    fun map(
        modItemData: List<SearchListModel>,
        installedMods: List<InstalledModModel>,
        ads: Boolean = false
    ): List<DelegateAdapterItem> {
        // Each row scans installedMods from the start, so the work grows with rows times installed
        // mods, and an empty installedMods leaves every flag false. The list is made mutable so
        // the banner can be inserted.
        val data = modItemData.map {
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
                isModAlreadyInstalled = installedMods.find { installedMod ->
                    installedMod.id == it.post
                } != null
            )
        }.toMutableList<DelegateAdapterItem>()

        // The banner goes in at index 0 and shifts every mod row down by one. An empty modItemData
        // then yields a list holding only the banner.
        if (ads) {
            // Width in dp: 1080 px at density 3.0 gives 360.
            val contentWidth = appResources.displayMetrics.let {
                (it.widthPixels / it.density).roundToInt()
            }

            data.add(
                0,
                AdBannerViewModel(
                    adId = "R-M-XXXXXXX-X",
                    bannerHeight = halfScreenHeight,
                    bannerWidth = contentWidth,
                    bannerType = BannerType.INLINE_SIZE
                )
            )
        }

        return data
    }

}
