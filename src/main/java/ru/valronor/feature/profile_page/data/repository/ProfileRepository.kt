package ru.valronor.feature.profile_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.profile_page.data.ProfileApi
import ru.valronor.feature.profile_page.data.mapper.toModel
import ru.valronor.feature.profile_page.data.model.LoginProfileResponse

class ProfileRepository @Inject constructor(
    private val profileApi: ProfileApi
) {
    suspend operator fun invoke(token: String) =
        profileApi.getLoginProfile(token).let {
            LoginProfileResponse(it.body().toModel(), it.code())
        }
}
