/*
 * Loads one favorites page in a coroutine and writes the outcome to the view model's state. The
 * outcome is an empty state, a PageState with merged mods, or an error through showError. The
 * favorite list items are fetched once, comma-joined and cached in lastMessage for the page
 * request.
 */
package unnamed

import ru.valronor.R
import kotlinx.coroutines.CancellationException

/**
 * Coordinates one favorites page load and updates [PageState] accordingly.
 */
class FavoritesPageLoader(
    private val viewModel: ResourceViewModel2,
    private val p: Int,
    private val isRefresh: Boolean,
) {

    suspend fun load() {
        val state = viewModel.state
        try {
            val token = viewModel.router.getState()
            // Without router state there is nothing to load, so the empty state is shown and no
            // request is made.
            if (token == null) {
                state.value = EmptyPageState
                return
            }

            // Once lastMessage is filled, later loads skip loadFavoriteLists.
            if (viewModel.lastMessage.isEmpty()) {
                val lists = viewModel.repository.loadFavoriteLists(token)
                if (lists.items.isNullOrEmpty()) {
                    state.value = EmptyPageState
                    return
                }
                viewModel.lastMessage = lists.items.joinToString(",", transform = MultiCaseFunction(14))
            }

            val res = viewModel.mapper.loadFavoritesPage(
                viewModel.resources.getString(R.string.getLastMods), p, viewModel.lastMessage
            )
            // A null mods list is reported as an error with the response code, such as "HTTP 500",
            // and the state is left unchanged.
            val data = res.mods ?: run {
                viewModel.showError(isRefresh, "HTTP ${res.code}")
                return
            }

            val current = state.value as? PageState

            // Если isRefresh = true, берем пустой список. Если false - старый.
            val oldMods = if (isRefresh) emptyList() else current?.mods ?: emptyList()

            // Mods already in pending are dropped; fresh page items come after the kept older
            // ones.
            val nextMods = oldMods
                .plus(data.filter { s -> viewModel.pending.none { s.getPost() == it } })

            if (nextMods.isNotEmpty()) {
                val existingSet = current?.posts ?: emptySet()

                val newSet = existingSet union nextMods.mapTo(LinkedHashSet()) { it.getPost() }

                val ps = PageState(nextMods, p, res.lastPage, false, newSet)
                state.value = ps
            } else if (p < res.lastPage) {
                viewModel.load(p + 1, isRefresh = false)
                val ps = PageState(nextMods, p, res.lastPage, true, emptySet())
                state.value = ps
            } else {
                state.value = EmptyPageState
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.showError(isRefresh, e.message)
        }
    }
}
