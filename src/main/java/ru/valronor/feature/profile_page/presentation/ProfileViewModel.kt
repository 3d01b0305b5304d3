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
    private val otherUserRepositoryL: OtherProfileRepository,
    private val preferencesService: PreferencesService,
    private val uiModeManager: UiModeManager
) : BaseViewModel() {

    private val loginProfileLiveData = MutableLiveData<LoginProfileDataModel>()
    private val logoutStatusLiveData = MutableLiveData<Boolean>()
    private val themeLiveData = MutableLiveData<Int>()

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
            val profileData = async {
                otherUserRepositoryL.getOtherProfile(userId)
            }.await()

            val bodyData = profileData?.data

            if (profileData?.status == "ok" && bodyData != null) {
                loginProfileLiveData.postValue(
                    LoginProfileDataModel(
                        username = bodyData.nickname,
                        userId = bodyData.id,
                        level = bodyData.level ?: 0,
                        collectionItems = bodyData.collectionItems ?: "",
                        battles = bodyData.stats?.battles?.total?.battles,
                        winRate = bodyData.stats?.battles?.total?.wins?.formatPercent(),
                        rating = bodyData.stats?.battles?.total?.rating?.formatPercentFloat()
                            ?: bodyData.stats?.battles?.total?.rating?.formatDouble(),
                        averageExp = bodyData.stats?.battles?.total?.avgExp,
                        mainTank = bodyData.stats?.battles?.mostPlayed?.tank,
                        avatar = bodyData.avatar,
                        clan = bodyData.clanName,
                        role = bodyData.role,
                        clanSmall = bodyData.clanSmall
                    )
                )
            }
        }
    }

    fun getProfile() {
        launch(Dispatchers.IO) {
            val loginStatus = preferencesService.isLoggedIn
            if (loginStatus) {
                val profileData = async {
                    loginRepository.getProfileData()
                }.await()

                val bodyData = profileData?.data

                if (profileData?.status == "ok" && bodyData != null) {
                    loginProfileLiveData.postValue(
                        LoginProfileDataModel(
                            username = bodyData.nickname,
                            userId = bodyData.id,
                            level = bodyData.level ?: 0,
                            collectionItems = bodyData.collectionItems ?: "",
                            battles = bodyData.stats?.battles?.total?.battles,
                            winRate = bodyData.stats?.battles?.total?.wins?.formatPercent(),
                            rating = bodyData.stats?.battles?.total?.rating?.formatPercentFloat()
                                ?: bodyData.stats?.battles?.total?.rating?.formatDouble(),
                            averageExp = bodyData.stats?.battles?.total?.avgExp,
                            mainTank = bodyData.stats?.battles?.mostPlayed?.tank,
                            avatar = bodyData.avatar,
                            clan = bodyData.clanName,
                            role = bodyData.role
                        )
                    )
                }
            }
        }
    }

    fun logout() {
        launch(Dispatchers.IO) {
            val status = loginRepository.deleteProfileData()
            if (status) {
                loginRepository.deleteToken()
            }
        }.invokeOnCompletion {
            logoutStatusLiveData.postValue(it == null)
        }
    }
}
