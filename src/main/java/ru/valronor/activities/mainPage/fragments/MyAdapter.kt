/*
 * Supplies a pager with two pages whose tab titles come from the constructor arguments in order:
 * position 1 builds a GamesScroll and every other position builds a MainScroll.
 */
package ru.valronor.activities.mainPage.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyAdapter(fm: FragmentManager, Main:String, Mods:String) : FragmentPagerAdapter(fm) {
    private val tabTitles = arrayOf(
        Main,
        Mods
    )

    override fun getCount(): Int = tabTitles.size
    /**
     * A position outside 0..1 throws an index error, because the titles array has exactly two
     * entries.
     */
    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
    override fun getItem(position: Int): Fragment {

        return when (position) {
            1 -> GamesScroll()
            else -> MainScroll()
        }
    }
}
