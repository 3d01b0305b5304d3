/*
 * Builds the fixed list of category rows for a picker dialog. Each row pairs a numeric category id
 * with a title read from string resources, wrapped as a MoreItemViewModel so a delegate adapter
 * can render it. The list order is the display order, and the ids do not follow that order.
 */
package ru.valronor.feature.categories_picker_dialog.presentation.provider

import android.content.res.Resources

import javax.inject.Inject

import ru.valronor.R
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.more_item.MoreItemViewModel

class CategoriesProvider @Inject constructor(
    private val appResources: Resources
) {

    /**
     * Each call builds a new list and reads every title from the injected Resources again. The ids
     * are hard-coded here, so adding or reordering a category means editing this list.
     */
    fun provide(): List<DelegateAdapterItem> = listOf(
        createCategoryItem(
            id = 1,
            title = appResources.getString(R.string.all),
        ),
        createCategoryItem(
            id = 79,
            title = appResources.getString(R.string.popular),
        ),
        createCategoryItem(
            id = 4,
            title = appResources.getString(R.string.skins),
        ),
        createCategoryItem(
            id = 265,
            title = appResources.getString(R.string.remod),
        ),
        createCategoryItem(
            id = 7,
            title = appResources.getString(R.string.cam),
        ),
        createCategoryItem(
            id = 3,
            title = appResources.getString(R.string.scopes),
        ),
        createCategoryItem(
            id = 13,
            title = appResources.getString(R.string.modPacks),
        ),
        createCategoryItem(
            id = 5,
            title = appResources.getString(R.string.sounds),
        ),
        createCategoryItem(
            id = 6,
            title = appResources.getString(R.string.optim),
        ),
        createCategoryItem(
            id = 80,
            title = appResources.getString(R.string.loadScrean),
        ),
        createCategoryItem(
            id = 82,
            title = appResources.getString(R.string.joy),
        ),
        createCategoryItem(
            id = 85,
            title = appResources.getString(R.string.mapRest),
        ),
        createCategoryItem(
            id = 263,
            title = appResources.getString(R.string.interf),
        ),
        createCategoryItem(
            id = 86,
            title = appResources.getString(R.string.bodyKits),
        ),
        createCategoryItem(
            id = 81,
            title = appResources.getString(R.string.sixsense),
        ),
        createCategoryItem(
            id = 84,
            title = appResources.getString(R.string.hangar),
        ),
        createCategoryItem(
            id = 12,
            title = appResources.getString(R.string.other),
        ),
    )

    private companion object {
        // Every row gets the same ripple drawable as its icon, so rows differ only by id and
        // title. The id becomes itemId, and the title is passed through unchanged.
        fun createCategoryItem(id: Int, title: String): MoreItemViewModel {
            return MoreItemViewModel(
                itemId = id,
                title = title,
                icon = R.drawable.light_ripple_anim,
            )
        }
    }

}
