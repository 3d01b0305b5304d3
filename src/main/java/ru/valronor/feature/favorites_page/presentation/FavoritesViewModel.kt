/*
 * Loads the user's favourite mods page by page and removes entries on request. The first load
 * fetches the favourites with the login cookie and stores them as a comma-separated id string in
 * link. Each page request passes that string to the scroll repository, maps the result and appends
 * it to modsList. Every change is posted to modsLiveData as a copy, made under a lock on the list.
 */
package ru.valronor.feature.favorites_page.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.favorites_page.data.repository.FavoritesDeleteRepository
import ru.valronor.feature.favorites_page.data.repository.FavoritesListRepository
import ru.valronor.feature.favorites_page.data.repository.FavoritesScrollRepository
import ru.valronor.feature.favorites_page.presentation.mapper.FavoritesScrollMapper

class FavoritesViewModel @Inject constructor(
    private val preferencesService: PreferencesService,
    private val favoritesListRepository: FavoritesListRepository,
    private val favoritesScrollRepository: FavoritesScrollRepository,
    private val favoritesDeleteRepository: FavoritesDeleteRepository,
    private val favoritesScrollMapper: FavoritesScrollMapper,
) : BaseViewModel() {

    private val modsLiveData: MutableLiveData<List<DelegateAdapterItem>> = MutableLiveData()
    /**
     * Accumulates every loaded page in order, and the positions given to deleteFromFavorites index
     * into it.
     */
    private val modsList: MutableList<DelegateAdapterItem> = mutableListOf()

    fun observeModsLiveData(): LiveData<List<DelegateAdapterItem>> {
        return modsLiveData
    }

    private val deletionInProgressLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    fun observeDeletionInProgress(): LiveData<Boolean> = deletionInProgressLiveData
    /**
     * Allows only one deletion at a time, and deletionInProgressLiveData mirrors it for the UI.
     */
    private val deletionFlag = AtomicBoolean(false)

    /**
     * Stays empty until the favourites are fetched, then holds the joined ids.
     */
    private var link = ""

    fun deleteFromFavorites(post: Int, position: Int) {
        // A call made while a deletion is running is dropped, not queued.
        if (!deletionFlag.compareAndSet(false, true)) {
            return
        } else {
            deletionInProgressLiveData.postValue(true)
            // The list is changed only after the server call returns; if that call throws, the
            // list is left as it was and the flag is cleared.
            launch(Dispatchers.IO) {
                try {
                    favoritesDeleteRepository(preferencesService.getLoginCookie().orEmpty(), post)
                    synchronized(modsList) {
                        // removeAt shifts later items down, so position must match the list as
                        // currently shown.
                        modsList.removeAt(position)
                        modsLiveData.postValue(modsList.toList())
                    }
                } finally {
                    deletionFlag.set(false)
                    deletionInProgressLiveData.postValue(false)
                }
            }
        }
    }

    fun getFavoritesList(link: String, page: Int) {
        // If the fetched favourites list is empty, the joined string stays empty, so getModsScroll
        // loads nothing and the next call fetches the list again.
        if (this.link == "") {
            launch(Dispatchers.IO) {
                // The favourites' ids, comma-separated, as the mods list's "include" takes them.
                this@FavoritesViewModel.link = favoritesListRepository(preferencesService.getLoginCookie().orEmpty())
                    .body.orEmpty().joinToString(",") { it.post }
                // Here link is the parameter, not the field just assigned.
                getModsScroll(link, page)
            }
        } else getModsScroll(link, page)

    }

    // Loads a page of mods once the favorites list is known
    private fun getModsScroll(link: String, page: Int) {
        if (this.link != "") {
            launch(Dispatchers.IO) {
                // The first argument is the caller's link string, and the third is the joined
                // favourite ids.
                val mods = favoritesScrollRepository(link, page, this@FavoritesViewModel.link)
                setPagesCount(mods.pages)
                synchronized(modsList) {
                    modsList.addAll(favoritesScrollMapper.map(mods))
                    modsLiveData.postValue(modsList.toList())
                }
            }
        }
    }

    fun getModsScrollOnFirstStart(link: String, page: Int) {
        // Once modsLiveData holds a value, later calls do nothing.
        if (modsLiveData.value == null) getFavoritesList(link, page)
        else return
    }
}
