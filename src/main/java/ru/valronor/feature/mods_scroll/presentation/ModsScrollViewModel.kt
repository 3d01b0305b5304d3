package ru.valronor.feature.mods_scroll.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.mods_scroll.data.repository.ModsScrollRepository
import ru.valronor.feature.mods_scroll.presentation.mapper.ModsScrollMapper
import ru.valronor.feature.profile_page.data.repository.ProfileRepository

@StabilityInferred(parameters = 0)
class ModsScrollViewModel @Inject constructor(
    private val tag: Int,
    private val mapper: ModsScrollMapper,
    private val repository: ModsScrollRepository,
    private val preferencesService: PreferencesService,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    private val liveData = MutableLiveData<List<DelegateAdapterItem>>()
    private val modsList = mutableListOf<DelegateAdapterItem>()

    /**
     * A non-null value means a list has already been posted, for example when the screen is
     * re-created, so no second load is started.
     */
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
        // The page itself is loaded once the launched job has completed
        launch(Dispatchers.IO) { _ ->
            liveData.postValue(modsList)
        }.invokeOnCompletion {
            // The completion handler runs on whichever thread finished the job; the calls below
            // are made there rather than inside the launched block.
            val account = preferencesService.getAccountMetaData()
            val bearerToken = preferencesService.getAccountBearerToken()
            val modsService = profileRepository.getInstalledMods(
                bearerToken = bearerToken,
                wgId = account!!.wgId
            ).data?.results ?: listOf()
            val mapped = mapper.map(
                modItemData = repository.getModsScroll(link = link, blockCounter = page.toString(), category = category) ?: listOf(),
                installedMods =  modsService,
                ads = preferencesService.getAdsEnabled()
            )
            // postValue is used because this may run off the main thread.
            liveData.postValue(mapped)
        }
    }

    /**
     * Sets the value directly, so this must be called on the main thread.
     */
    fun clearList() {
        modsList.clear()
        liveData.value = modsList
    }

    fun observeModsLiveData(): LiveData<List<DelegateAdapterItem>> = liveData
}
