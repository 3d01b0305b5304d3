/*
 * Checks the home screen through the CompositeAdapter's current list behind the home RecyclerView
 * rather than through its laid-out views. A launch without logging in should give eight items:
 * three titled lists, three non-empty horizontal rows and two ad banners. The premium login should
 * give six items and no banners. Each test waits with idleUntil for the item count first, because
 * the list fills in asynchronously.
 */
package ru.valronor.home

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.coreui.view.ad_banner.AdBannerViewModel
import ru.valronor.common.coreui.view.horizontal_items.HorizontalItemsViewModel
import ru.valronor.common.coreui.view.list_title.ListTileViewModel
import ru.valronor.testing.ProgramTest

class HomeTest : ProgramTest() {

    /**
     * Reads currentList, so it reflects the last list submitted to the adapter, which may run
     * ahead of what is drawn.
     */
    private fun homeItems(): List<Any> =
        (activity.findViewById<RecyclerView>(R.id.homePageRecyclerView).adapter as CompositeAdapter).currentList

    @Test
    fun showsTheTopLatestAndUpdatedListsWithAds() {
        launch()
        idleUntil { homeItems().size == 8 }

        val items = homeItems()
        assertEquals(listOf("New mods", "Recently updated", "Our choice"),
            items.filterIsInstance<ListTileViewModel>().map { it.titleText })
        assertEquals(3, items.filterIsInstance<HorizontalItemsViewModel>().count { it.list.isNotEmpty() })
        assertEquals(2, items.count { it is AdBannerViewModel })
        // The adapter check alone does not prove the first title reached the screen, so this waits
        // for it among the visible texts.
        idleUntil { "New mods" in visibleTexts() }
    }

    @Test
    fun premiumLeavesTheAdsOut() {
        logIn("valronor", "admin-pass")
        launch()
        idleUntil { homeItems().size == 6 }

        assertTrue(homeItems().none { it is AdBannerViewModel })
    }
}
