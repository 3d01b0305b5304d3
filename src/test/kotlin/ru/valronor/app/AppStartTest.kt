/*
 * Checks the first screen after launch: the bottom bar is visible with its four tabs in order,
 * home is selected, and the home fragment is both shown and the navigation's current destination.
 */
package ru.valronor.app

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valronor.R
import ru.valronor.feature.home_page.presentation.HomeFragment
import ru.valronor.testing.ProgramTest

class AppStartTest : ProgramTest() {

    @Test
    fun startsOnTheHomeTabWithTheBottomBar() {
        launch()

        val bar = activity.findViewById<BottomNavigationView>(R.id.navigationBar)
        assertEquals(View.VISIBLE, bar.visibility)
        // The ids are compared as a list from the menu's first item, so the tabs' order counts as
        // well as their presence.
        assertEquals(listOf(R.id.tab_home, R.id.tab_games, R.id.tab_manager, R.id.tab_more),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
        assertEquals(R.id.tab_home, bar.selectedItemId)
        assertTrue(currentFragment() is HomeFragment)
        assertEquals(R.id.tab_home, navController.currentDestination?.id)
    }
}
