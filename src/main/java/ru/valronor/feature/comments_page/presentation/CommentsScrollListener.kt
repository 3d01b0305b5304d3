/*
 * Requests further comment pages as the list scrolls: the base listener calls onLoadMore with a
 * page number, counting from startPage. Each accepted page is loaded through the fragment, stored
 * as currentPage and shows the progress indicator.
 */
package ru.valronor.feature.comments_page.presentation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.common.core.utils.adapter.EndlessRecyclerViewScrollListener

class CommentsScrollListener(private val fragment: CommentsFragment, layoutManager: LinearLayoutManager, startPage: Int):
    EndlessRecyclerViewScrollListener(layoutManager, startPage) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // Pages beyond fragment.pagesCount are ignored; with pagesCount 3, page 4 does nothing.
        if (page <= fragment.pagesCount) {
            fragment.loadCommentsList(page)
            // Storing the page lets it be saved and used as the start page of the next listener.
            fragment.currentPage = page
            fragment.binding.commentProgressIndicator.visibility = View.VISIBLE
        }
    }
}
