package ru.valronor.ads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Test
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.testing.ProgramTest

/** Banner ads load in the home and games lists, and premium leaves them out. */
class BannerAdsTest : ProgramTest() {

    @Test
    fun bannersShowInTheListsButNotWithPremium() {
        launch()
        idleUntil { banners(R.id.homePageRecyclerView) == listOf("R-M-XXXXXXX-8", "R-M-XXXXXXX-2") }
        activity.findViewById<View>(R.id.tab_games).performClick()
        idleUntil { navController.currentDestination?.id == R.id.tab_games && banners(R.id.gamesRecyclerView) == listOf("YOUR_AD_BLOCK_ID") }

        // An account with premium: the home tab reads it from the server and its list (then the games list) drops the ads.
        logIn("valronor", "admin-pass")
        activity.findViewById<View>(R.id.tab_home).performClick()
        idleUntil { navController.currentDestination?.id == R.id.tab_home && items(R.id.homePageRecyclerView).size == 6 && banners(R.id.homePageRecyclerView).isEmpty() }
        activity.findViewById<View>(R.id.tab_games).performClick()
        idleUntil { navController.currentDestination?.id == R.id.tab_games && items(R.id.gamesRecyclerView).size == 4 && banners(R.id.gamesRecyclerView).isEmpty() }
    }

    private fun items(listId: Int) = (activity.findViewById<RecyclerView>(listId).adapter as CompositeAdapter).currentList

    /** The ad units that the banners of the list [listId] on screen have loaded, top to bottom. */
    private fun banners(listId: Int): List<String?> {
        fun find(v: View): List<BannerAdView> = when (v) {
            is BannerAdView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        val list = activity.findViewById<View>(listId) ?: return emptyList()
        return find(list).sortedBy { it.top }.map { it.adUnitId }
    }
}
