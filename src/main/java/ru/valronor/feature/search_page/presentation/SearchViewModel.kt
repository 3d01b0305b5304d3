package ru.valronor.feature.search_page.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.search_page.data.repository.SearchRepository
import ru.valronor.feature.search_page.presentation.mapper.SearchMapper

class SearchViewModel @Inject internal constructor(
    private val searchMapper: SearchMapper,
    private val repository: SearchRepository,
    private val preferencesService: PreferencesService,
) :
    BaseViewModel() {

    private val searchLiveData: MutableLiveData<List<DelegateAdapterItem>> = MutableLiveData()

    /**
     * Collects every loaded item across pages; the LiveData carries a copy of it.
     */
    @Volatile
    private var searchList: ArrayList<DelegateAdapterItem> = ArrayList()

    /**
     * Clears the collected items before loading, so a new query starts from empty.
     */
    fun getNewSearch(link: String, page: Int, searchText: String) {
        synchronized(searchList) { searchList = ArrayList() }
        getSearchScroll(link, page, searchText)
    }

    fun getSearchScroll(link: String, page: Int, searchText: String) {
        // Runs on IO, so the result has to go out through postValue. If two lists are posted
        // before the main thread handles the first, only the later, longer one is delivered.
        val list = searchList
        launch(Dispatchers.IO) {
            val response = repository(link, page, searchText)
            setPagesCount(response.pages)
            val items = searchMapper.map(response.body ?: listOf(), preferencesService.getInstalledMods())
            synchronized(list) {
                if (list !== searchList) return@launch
                list.addAll(items)
                searchLiveData.postValue(list.toList())
            }
        }
    }

    fun observeSearchLiveData(): LiveData<List<DelegateAdapterItem>> {
        return searchLiveData
    }
}
