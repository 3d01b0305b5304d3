/*
 * Turns three groups of home-page mods into the flat item list that a delegate adapter shows. The
 * result is three title-and-row pairs, with two inline ad banners placed between the rows unless
 * the user is premium. map reads the inner lists by index 0 to 2 and turns each into a row through
 * mapToHorizontalItems. That helper also marks every mod that appears among the installed mods.
 * Banner sizes come from the screen's display metrics.
 */
package ru.valronor.feature.home_page.presentation.mapper

import android.content.res.Resources
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.valronor.R
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.ad_banner.AdBannerViewModel
import ru.valronor.common.coreui.view.ad_banner.BannerType
import ru.valronor.common.coreui.view.horizontal_items.HorizontalItemsViewModel
import ru.valronor.common.coreui.view.list_title.ListTileViewModel
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel
import ru.valronor.feature.home_page.domain.model.HomeModsListModel

class ModsHorizontalListMapper @Inject constructor(
    private val appResources: Resources
) {
    internal fun map(
        modItemData: List<List<HomeModsListModel>>,
        installedMods: List<InstalledModModel>,
        premium: Boolean
    ): List<DelegateAdapterItem> {
        // modItemData needs at least three lists or indexing throws IndexOutOfBoundsException; the
        // index passed alongside each list also becomes that row's groupId.
        val topYearModsHorizontalListItem = mapToHorizontalItems(0, modItemData[0], installedMods)
        val popularModsHorizontalListItem = mapToHorizontalItems(1, modItemData[1], installedMods)
        val topMonthModsHorizontalListItem = mapToHorizontalItems(2, modItemData[2], installedMods)
        val valroNorTitle = ListTileViewModel(
            appResources.getString(R.string.valroNorChoiceTitle), 20f, R.font.rubik_medium
        )
        val popularModsTitle = ListTileViewModel(
            appResources.getString(R.string.lastModsTitle), 20f, R.font.rubik_medium
        )
        val topMonthModsTitle =
            ListTileViewModel(
                appResources.getString(R.string.last_updated), 20f, R.font.rubik_medium
            )
        // Height is a quarter of the screen height in dp and width is the full screen width in dp,
        // e.g. 2400 px tall at density 3 gives 800 dp / 4 = 200, and 1080 px wide gives 360.
        val bigBanner = AdBannerViewModel(
            "R-M-XXXXXXX-8",
            (appResources.displayMetrics.heightPixels / appResources.displayMetrics.density / 4).roundToInt(),
            (appResources.displayMetrics.widthPixels / appResources.displayMetrics.density).roundToInt(),
            BannerType.INLINE_SIZE
        )
        // Sized exactly like bigBanner; only the first string argument differs.
        val smallBanner = AdBannerViewModel(
            "R-M-XXXXXXX-2",
            (appResources.displayMetrics.heightPixels / appResources.displayMetrics.density / 4).roundToInt(),
            (appResources.displayMetrics.widthPixels / appResources.displayMetrics.density).roundToInt(),
            BannerType.INLINE_SIZE
        )

        // Both branches keep the order popular, top-month, then top-year (index 0) last; the
        // non-premium list adds bigBanner after the first row and smallBanner after the second.
        return if (premium) {
            listOf(
                popularModsTitle,
                popularModsHorizontalListItem,
                topMonthModsTitle,
                topMonthModsHorizontalListItem,
                valroNorTitle,
                topYearModsHorizontalListItem
            )
        } else {
            listOf(
                popularModsTitle,
                popularModsHorizontalListItem,
                bigBanner,
                topMonthModsTitle,
                topMonthModsHorizontalListItem,
                smallBanner,
                valroNorTitle,
                topYearModsHorizontalListItem
            )
        }
    }

    companion object {
        /**
         * Builds one ModItemViewModel per mod in list order, so an empty listToMap yields a row
         * with no items.
         */
        private fun mapToHorizontalItems(
            position: Int,
            listToMap: List<HomeModsListModel>,
            installedMods: List<InstalledModModel>
        ): HorizontalItemsViewModel {
            val listToReturn = mutableListOf<ModItemViewModel>()
            for (item in listToMap) {
                // A mod counts as installed when any installed mod's id equals its post, found by
                // a linear scan of installedMods for every item.
                listToReturn.add(
                    ModItemViewModel(
                        title = item.title,
                        mainImage = item.mainImage,
                        author = item.author,
                        authorAvatar = item.authorAvatar,
                        rating = item.rating,
                        views = item.views,
                        comments = item.comments,
                        categories = item.categories,
                        post = item.post,
                        date = item.date,
                        365,
                        isModAlreadyInstalled = installedMods.firstOrNull { it.id == item.post } != null,
                    )
                )
            }
            // groupId carries the index map passed in (0, 1 or 2), which tells the three rows
            // apart.
            return HorizontalItemsViewModel(list = listToReturn, 32, groupId = position)
        }
    }
}
