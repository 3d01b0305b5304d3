package ru.valronor.feature.mods_scroll.presentation

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.common.core.utils.adapter.EndlessRecyclerViewScrollListener

/**
 * Класс для обработки загрузки
 * зафиксированных страниц модов и анимации кнопки фильтра.
 * @param fragment Класс фрагмента модов,  из которого
 * вызывается ModsScrollListener [ru.valronor.feature.mods_scroll.presentation.ModsScrollListener]
 */
class ModsScrollListener (
    private val fragment: ModsScrollFragment,
    layoutManager: LinearLayoutManager,
    startPage: Int
) : EndlessRecyclerViewScrollListener(
    layoutManager,
    startPage
) {
    /** Функция загрузки следующей страницы модов */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // Pages past pagesCount are ignored, so scrolling to the end of the last page sends no
        // request and shows no progress bar.
        if(page <= fragment.pagesCount) {
            fragment.loadPage(page)
            fragment.scrollPage = page
            with(fragment.binding.progressIndicator) {
                isVisible = true
            }
        }
    }
    /**
     * Анимация скрытия и раскрытия кнопки фильтра при скролле модов.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        // Filter button animation runs only when the navigation tag is 213; for other tags the
        // button stays as it is.
        if(ModsScrollFragmentArgs.fromBundle(fragment.requireArguments()).tag == 213) {
            // A threshold of 10 pixels per scroll event keeps small jitter from toggling the
            // button.
            if (dy > 10 && fragment.binding.filterButton.isExtended) {
                fragment.binding.filterButton.shrink()
            }
            if (dy < -10 && !fragment.binding.filterButton.isExtended) {
                fragment.binding.filterButton.extend()
            }
            // At the top of the list the button is always expanded, whatever the scroll direction.
            if (!fragment.binding.modsScrollRecyclerView.canScrollVertically(-1)) {
                fragment.binding.filterButton.extend()
            }
        }
    }
}
