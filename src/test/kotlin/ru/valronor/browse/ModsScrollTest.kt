package ru.valronor.browse

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.coreui.view.game_item.GameItemViewModel
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel
import ru.valronor.common.coreui.view.more_item.MoreItemViewModel
import ru.valronor.feature.categories_picker_dialog.presentation.CategoriesDialogFragment
import ru.valronor.feature.mods_scroll.presentation.ModsScrollFragment

class ModsScrollTest : BrowseTest() {

    private fun mods() = items<ModItemViewModel>(R.id.modsScrollRecyclerView).map { it.post }

    /** Starts the app and opens the first game's mods page, with its first page of mods shown. */
    private fun openBlitzMods() {
        launch()
        activity.findViewById<View>(R.id.tab_games).performClick()
        idleUntil { items<GameItemViewModel>(R.id.gamesRecyclerView).size == 4 }
        tapRow(list(R.id.gamesRecyclerView), items<GameItemViewModel>(R.id.gamesRecyclerView)[0], R.id.gameButton)
        idleUntil { navController.currentDestination?.id == R.id.modsScrollFragment && mods().size >= 5 }
    }

    @Test
    fun aGamesModsPageOnScrollPickACategoryAndOpenAMod() {
        // Blitz has 8 mods: 5 on the first page, 3 on the second, the last page (X-WP-TotalPages 2)
        openBlitzMods()
        val list = list(R.id.modsScrollRecyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { mods() == listOf(107, 102, 101, 108, 109, 110, 111, 112) }
        val shown = list.adapter!!.itemCount
        list.scrollToPosition(shown - 1)
        val later = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > later }
        assertEquals(shown, list.adapter!!.itemCount)

        val fragment = currentFragment() as ModsScrollFragment
        fun pick(title: String): List<*>? {
            activity.findViewById<View>(R.id.filterButton).performClick()
            idleUntil { navController.currentDestination?.id == R.id.categoriesDialogFragment }
            val categories = (currentFragment()!!.parentFragmentManager.fragments.single { it is CategoriesDialogFragment })
                .requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView)
            tapRow(categories, (categories.adapter as CompositeAdapter).currentList
                .filterIsInstance<MoreItemViewModel>().single { it.title == title })
            return fragment.viewModel.observeModsLiveData().value
        }
        // "All" lists all of the game's mods from their first page
        pick("All")
        idleUntil { navController.currentDestination?.id == R.id.modsScrollFragment && mods() == listOf(107, 102, 101, 108, 109) }
        // A pick clears the list at once with a list of its own, which the page loaded on the IO thread must not fill
        val cleared = pick("Mod packs")
        idleUntil { navController.currentDestination?.id == R.id.modsScrollFragment && mods() == listOf(110, 111, 112) }
        assertEquals(emptyList<Any>(), cleared)

        blankModPage()
        tapRow(list, items<ModItemViewModel>(R.id.modsScrollRecyclerView)[1], R.id.cardView)
        idleUntil { navController.currentDestination?.id == R.id.modPageFragment }
        assertEquals(111, navController.currentBackStackEntry!!.arguments!!.getInt("id"))
    }

    @Test
    fun anUpdateOfTwoFieldsOfAModShowsBoth() {
        openBlitzMods()
        val list = list(R.id.modsScrollRecyclerView)
        val adapter = list.adapter as CompositeAdapter
        // The first mod comes again with a new title and a new rating
        val at = adapter.currentList.indexOfFirst { it is ModItemViewModel }
        adapter.setItems(adapter.currentList.toMutableList().apply { set(at, (get(at) as ModItemViewModel).copy(title = "Renamed", rating = "4.5")) })
        fun row(id: Int) = list.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<TextView>(id)?.text.toString()
        idleUntil { row(R.id.nameText) == "Renamed" }
        assertEquals("4.5", row(R.id.ratingText))
    }
}
