package ru.valronor.feature.mods_scroll.presentation

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.common.core.utils.adapter.EndlessRecyclerViewScrollListener

/**
 * Класс для обработки загрузки
 * зафиксированных страниц модов и анимации кнопки фильтра.
 * @param clazz Класс фрагмента модов,  из которого
 * вызывается ModsScrollListener [ru.valronor.feature.mods_scroll.presentation.ModsScrollListener]
 */
class ModsScrollListener (
    private val clazz: ModsScrollFragment,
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
        if(page <= clazz.pagesCount) {
            clazz.loadPage(page)
            clazz.scrollPage = page
            with(clazz.binding.progressIndicator) {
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
        if(ModsScrollFragmentArgs.fromBundle(clazz.requireArguments()).tag == 213) {
            // A threshold of 10 pixels per scroll event keeps small jitter from toggling the
            // button.
            if (dy > 10 && clazz.binding.filterButton.isExtended) {
                clazz.binding.filterButton.shrink()
            }
            if (dy < -10 && !clazz.binding.filterButton.isExtended) {
                clazz.binding.filterButton.extend()
            }
            // At the top of the list the button is always expanded, whatever the scroll direction.
            if (!clazz.binding.modsScrollRecyclerView.canScrollVertically(-1)) {
                clazz.binding.filterButton.extend()
            }
        }
    }
}
