/*
 * Requests further favorites pages as the list nears its end, using the base endless-scroll logic
 * with the given threshold.
 */
package ru.valronor.feature.favorites_page.presentation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.EndlessRecyclerViewScrollListener

class FavoritesScrollListener(
    private val fragment: FavoritesFragment,
    scrollManager: LinearLayoutManager,
    threshold: Int
) : EndlessRecyclerViewScrollListener(scrollManager, threshold) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // Pages beyond the fragment's pagesCount are ignored. An accepted page is recorded in
        // scrollState and shows the progress indicator, which the list observer hides when data
        // arrives.
        if (page <= fragment.pagesCount) {
            fragment.viewModel.getFavoritesList(
                fragment.resources.getString(R.string.getLastMods),
                page
            )
            fragment.scrollState = page
            fragment.binding.progressIndicator.visibility = View.VISIBLE
        }
    }
}
