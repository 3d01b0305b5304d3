package ru.valronor

import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import api.ForblitzApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageCountLoader(
    private val api: ForblitzApi,
    private val layout: ConstraintLayout,
    private val activity: MainActivity,
    private val page: Int,
    private val Wotblitz: ImageView,
    private val Tanks: ImageView,
    private val gamesDiv: ImageView,
    private val wgDev: ImageView,
    private val wgNA: Button,
    private val wgCis: Button
) : suspend (CoroutineScope) -> Unit {
    /**
     * The response is discarded and the empty main-thread block does nothing, so a successful call
     * leaves the views unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = api.getPageCount()
            withContext(Dispatchers.Main) { }
        } catch (e: Exception) {
            // Loading failed: show the error layout and hide the content
            layout.visibility = View.VISIBLE
            activity.findViewById<ScrollView>(R.id.wotblitzScroll)?.visibility = View.GONE
            activity.findViewById<HorizontalScrollView>(R.id.catsScroll)?.visibility = View.GONE
            activity.findViewById<ScrollView>(R.id.mainscroll)?.visibility = View.GONE
            activity.findViewById<ScrollView>(R.id.gamesScroll)?.visibility = View.GONE
        }
    }
}
