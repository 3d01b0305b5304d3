/*
 * Holds the profile screen's state in three LiveData streams: the loaded profile, the logout
 * result and a theme flag. Every load runs on the IO dispatcher through BaseViewModel's launch and
 * publishes with postValue, because the work is off the main thread. getProfile and
 * getOtherProfile both post to the same profile stream, so whichever finishes last is what the
 * screen shows.
 */
package ru.valronor.feature.profile_page.presentation

import android.app.UiModeManager
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.profile_page.data.repository.OtherProfileRepository
import ru.valronor.feature.profile_page.data.repository.ProfileRepository
import ru.valronor.feature.profile_page.domain.LoginProfileDataModel

class ProfileViewModel @Inject constructor(
    private val loginRepository: ProfileRepository,
    private val otherProfileRepository: OtherProfileRepository,
    private val preferencesService: PreferencesService,
    private val uiModeManager: UiModeManager
) : BaseViewModel() {

    private val loginProfileLiveData = MutableLiveData<LoginProfileDataModel>()
    private val logoutStatusLiveData = MutableLiveData<Boolean>()
    private val themeLiveData = MutableLiveData<Int>()

    /**
     * The theme flag is computed once, at creation: 1 only for MODE_NIGHT_YES, so MODE_NIGHT_AUTO
     * or MODE_NIGHT_NO give 0.
     */
    init {
        launch(Dispatchers.IO) {
            themeLiveData.postValue(
                if (
                    uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
                ) {
                    1
                } else {
                    0
                }
            )
        }
    }

    fun observeLoginProfile(): MutableLiveData<LoginProfileDataModel> = loginProfileLiveData

    fun observeLogoutStatus(): MutableLiveData<Boolean> = logoutStatusLiveData

    fun observeTheme(): MutableLiveData<Int> = themeLiveData

    fun getOtherProfile(userId: Int) {
        launch(Dispatchers.IO) {
            // async followed at once by await suspends until the repository returns, so the steps
            // below run in order.
            val profileData = async {
                otherProfileRepository(userId)
            }.await()

            val bodyData = profileData.body

            // A reply other than 200, or a 200 with no body, posts nothing and reports nothing.
            if (profileData.code == 200 && bodyData != null) {
                loginProfileLiveData.postValue(bodyData)
            }
        }
    }

    fun getProfile() {
        launch(Dispatchers.IO) {
            // When the stored state says logged out, no request is made and no value is posted.
            val loginStatus = preferencesService.isLoggedIn
            if (loginStatus) {
                val profileData = async {
                    loginRepository(preferencesService.getLoginCookie().orEmpty())
                }.await()

                val bodyData = profileData.body

                // A refused cookie (401) ends the session: the screen logs out on it.
                if (profileData.code == 200 && bodyData != null) {
                    loginProfileLiveData.postValue(bodyData)
                } else setResponseCode(profileData.code, "loginUser")
            }
        }
    }

    fun logout() {
        launch(Dispatchers.IO) {
            preferencesService.deleteUserId()
        }.invokeOnCompletion {
            logoutStatusLiveData.postValue(it == null)
        }
    }
}
