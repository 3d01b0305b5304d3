package ru.valronor.feature.profile_page.data.repository

import javax.inject.Inject
import ru.valronor.common.core.network.safeApiCall
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.profile_page.data.ProfileApi
import ru.valronor.feature.profile_page.data.mapper.toModel
import ru.valronor.feature.profile_page.data.model.LoginProfileResponse
import ru.valronor.feature.profile_page.domain.ProfileAccount

class ProfileRepository @Inject constructor(
    private val profileApi: ProfileApi,
    private val preferencesService: PreferencesService,
) {
    suspend operator fun invoke(token: String) =
        profileApi.getLoginProfile(token).let {
            LoginProfileResponse(it.body().toModel(), it.code())
        }

    /** The logged-in person's account, read with the stored cookie; without a login there is no premium. */
    suspend fun getProfile(): Result<ProfileAccount> {
        val token = preferencesService.getUserToken() ?: return Result.success(ProfileAccount(false))
        return safeApiCall { profileApi.getLoginProfile(token) }.map { ProfileAccount(it?.premiumStatus) }
    }

    /** Stores the premium flag that the logged-in person's profile carries; nothing changes without it. */
    suspend fun getPremiumStatus() {
        getProfile().getOrNull()?.premiumAccount?.let { preferencesService.setUserSub(it) }
    }
}
