/*
 * Loads the home page and tracks the user's premium status for the fragment. getHomePageListItems
 * fetches three mod lists in turn. It maps them with the installed mods and the stored premium
 * flag into adapter items and posts them to homePageLiveData. getPremiumStatus reads the profile.
 * When the profile's status differs from the stored string, it stores the new one and emits on
 * needToUpdatePage, and the fragment answers by calling getHomePageListItems again.
 */
package ru.valronor.feature.home_page.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.home_page.data.repository.HomeModsRepository
import ru.valronor.feature.home_page.presentation.mapper.ModsHorizontalListMapper
import ru.valronor.feature.profile_page.data.repository.ProfileRepository

class HomeViewModel @Inject constructor(
    private val modsHorizontalListMapper: ModsHorizontalListMapper,
    private val repository: HomeModsRepository,
    private val profileRepository: ProfileRepository,
    private val preferencesService: PreferencesService
) : BaseViewModel()  {


    private val homePageLiveData = MutableLiveData<List<DelegateAdapterItem>>()
    fun observeHomePageLiveData(): LiveData<List<DelegateAdapterItem>> = homePageLiveData

    /**
     * No replay and no buffer: an emit with no collector is dropped, and with one it waits until
     * the value is delivered.
     */
    private val needToUpdateFlow = MutableSharedFlow<Unit>()
    val needToUpdatePage: SharedFlow<Unit> = needToUpdateFlow.asSharedFlow()

    /**
     * Null until a profile answer arrives; after that it is set on every answer, changed or not.
     */
    var premiumStatus: Boolean? = null

    fun getHomePageListItems(stickyLink: String, newLink: String, lastUpdatedLink: String) {
        launch(Dispatchers.IO) {


            handleResult(loadingLiveData = loadingLiveData, errorLiveData = errorLiveData, doOnError = { error ->
                errorLiveData.postValue(error)
                handleError(error)
            }) {

                // Each later request is made inside the earlier one's flatMap, so they run in the
                // order top, last, last updated. Premium counts only when the stored string equals
                // "true".
                repository.getTopMods(stickyLink)
                    .flatMap { topMods -> repository.getLastMods(newLink).flatMap { lastMods -> repository.getLastUpdatedMods(lastUpdatedLink).map { lastUpdatedMods -> Triple(topMods, lastMods, lastUpdatedMods) } } }
                    .map { (topMods, lastMods, lastUpdatedMods) ->
                        val items = modsHorizontalListMapper.map(
                            modItemData = listOf(topMods, lastMods, lastUpdatedMods),
                            installedMods = preferencesService.getInstalledMods(),
                            premium = preferencesService.getPremiumStatus() == true.toString()
                        )
                        // The block is launched with Dispatchers.IO, off the main thread, where
                        // setValue is not allowed, so postValue is used.
                        homePageLiveData.postValue(items)
                        items
                    }

            }

        }
    }

    fun getHomePageOnFirstStart(stickyLink: String, newLink: String, lastUpdatedLink: String) {
        if (homePageLiveData.value == null) getHomePageListItems(stickyLink, newLink, lastUpdatedLink)
    }

    fun getPremiumStatus() {
        launchOnIo {
            handleResult(loadingLiveData = loadingLiveData, errorLiveData = errorLiveData, doOnError = { error ->
                errorLiveData.postValue(error)
                handleError(error)
            }, getBlockOfCode = {
                profileRepository.getProfile().map { profileResponse ->
                    premiumStatus = profileResponse.premiumAccount

                    // A changed premium status requires the page to be reloaded
                    if (profileResponse.premiumAccount.toString() != preferencesService.getPremiumStatus()) {
                        // This is written before the emit so the reload's mapping reads the new
                        // value. For example, stored "false" and profile true: "true" differs,
                        // "true" is stored and the page reloads as premium.
                        preferencesService.setPremiumStatus((premiumStatus == true).toString())
                        needToUpdateFlow.emit(Unit)
                    }
                    premiumStatus
                }
            })
        }
    }

}
