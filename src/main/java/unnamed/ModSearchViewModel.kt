/*
 * Holds the search screen state. runSearch cancels any running search, publishes SearchLoading and
 * launches performSearch, which writes its result into resultsFlow. resultsState exposes that
 * value while also keeping the installed-mods snapshot flow collected.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ModSearchViewModel(
    val query: String,
    val searchApi: SearchApi,
    val modsRepository: ModsRepository,
): AppContext() {

    var searchJob: Job? = null

    val resultsFlow: MutableStateFlow<Any> = MutableStateFlow(SearchIdle)
    /**
     * Snapshot values are collected but dropped. Only the search result is emitted. The upstream
     * stays active until 5 s after the last collector leaves, and the last value is never expired.
     */
    val resultsState: StateFlow<Any> = combine(
        resultsFlow,
        modsRepository.snapshotListFlow(),
    ) { results, _ -> results }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        SearchIdle
    )

    val queryFlow = MutableStateFlow("")
    val queryState: StateFlow<String> = queryFlow.asStateFlow()

    val eventChannel = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = eventChannel.asSharedFlow()

    /**
     * Duplicate ids collapse into one entry in the set.
     */
    suspend fun fetchModIds(): Set<Int> {
        val mods = modsRepository.getSnapshotList()
        return mods.map { it.id }.toSet()
    }

    fun runSearch() {
        val trimmedQuery = queryFlow.value.trim()
        // A blank query returns before cancelling anything, so a search already running keeps
        // going. For example, "  foo " searches for "foo", while "   " does nothing.
        if (trimmedQuery.isEmpty()) return
        searchJob?.cancel(null)
        resultsFlow.value = SearchLoading
        searchJob = launch { performSearch(trimmedQuery) }
    }
}
