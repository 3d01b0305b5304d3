/*
 * Loads pages of mods in the background, maps them to list items and publishes the growing list
 * through LiveData. Each getModsScroll call appends its page to modsList on the main thread.
 * clearList empties the list and bumps listGeneration, so a request started before the clear drops
 * its result instead of mixing into the new list. getModsScrollOnFirstStart fetches only while
 * nothing has been posted. After clearList the value is an empty list rather than null, so that
 * call then does nothing.
 */
package ru.valronor.feature.mods_scroll.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.mods_scroll.data.repository.ModsScrollRepository
import ru.valronor.feature.mods_scroll.presentation.mapper.ModsScrollMapper
import ru.valronor.feature.profile_page.data.repository.ProfileRepository

@StabilityInferred(parameters = 0)
class ModsScrollViewModel @Inject internal constructor(
    private val tag: Int,
    private val mapper: ModsScrollMapper,
    private val repository: ModsScrollRepository,
    private val preferencesService: PreferencesService,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    private val liveData = MutableLiveData<List<DelegateAdapterItem>>()
    private val modsList = mutableListOf<DelegateAdapterItem>()
    private var listGeneration = 0

    fun getModsScrollOnFirstStart(link: String, page: Int) {
        if (liveData.value == null) {
            getModsScroll(link, page)
        }
    }

    fun getModsScroll(
        link: String,
        page: Int,
        category: Int? = null,
    ) {
        // The generation is captured before launching. If clearList runs while the request is in
        // flight, the numbers differ on return and this page is thrown away.
        val requestGeneration = listGeneration
        launch(Dispatchers.IO) {
            val response = repository(link = link, page = page, tag = tag, category = category)
            // The page count reaches the screen before the list, so its scroll listener knows
            // how far to go.
            setPagesCount(response.pages)
            // A null body maps as an empty page, which can still yield an ad item. toBoolean is
            // true only for "true" in any letter case, so any other premium value turns ads on.
            val mapped = mapper.map(
                modItemData = response.body ?: listOf(),
                installedMods = preferencesService.getInstalledMods(),
                ads = !preferencesService.getPremiumStatus().toBoolean()
            )
            // Each page is added to the pages before it; a copy is posted, as the list adapter
            // ignores the same list instance.
            withContext(Dispatchers.Main) {
                if (requestGeneration == listGeneration) {
                    modsList.addAll(mapped)
                    liveData.value = modsList.toList()
                }
            }
        }
    }

    fun clearList() {
        listGeneration++
        modsList.clear()
        liveData.value = emptyList()
    }

    fun observeModsLiveData(): LiveData<List<DelegateAdapterItem>> = liveData
}
