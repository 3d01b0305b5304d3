/*
 * Loads the games list from the repository on the IO dispatcher using the injected link. It maps
 * the list into adapter items with the user's premium flag and publishes them through LiveData. A
 * null result or a failed coroutine becomes a UI error through emitUiError instead of a list.
 */
package ru.valronor.feature.games_page.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.R
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.games_page.data.repository.GamesListRepository
import ru.valronor.feature.games_page.presentation.mapper.GamesListMapperToViewModel
import ru.valronor.feature.profile_page.data.repository.ProfileRepository

class GamesViewModel @Inject constructor(
    private val link: String,
    private val gamesListMapperToViewModel: GamesListMapperToViewModel,
    private val repository: GamesListRepository,
    private val preferencesService: PreferencesService,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    private val gamesLiveData: MutableLiveData<List<DelegateAdapterItem>> = MutableLiveData()

    fun getGamesList() {
        launch(Dispatchers.IO, {
            // A null result reports a not-found error; otherwise the mapped list is posted and the
            // raw list is then saved to preferences.
            repository.loadGames(link)?.let { gamesList ->
                gamesLiveData.postValue(
                    gamesListMapperToViewModel.map(
                        gamesList,
                        premium = preferencesService.getPremiumStatus().toBoolean()
                    )
                )
                preferencesService.save(gamesList)
            } ?: emitUiError(
                errorText = R.string.nameNotFoundErrorName,
                subText = R.string.nameNotFoundErrorDescription
            )
        }).invokeOnCompletion { cause ->
            if (cause != null) {
                emitUiError(
                    errorText = R.string.unidentifiedError,
                    subText = R.string.unknown_exception_text
                )
            }
        }
    }

    /**
     * Returns the mutable field typed as read-only LiveData, so the fragment can observe the list
     * but not post to it.
     */
    fun observeGamesLiveData(): LiveData<List<DelegateAdapterItem>> {
        return gamesLiveData
    }
}
