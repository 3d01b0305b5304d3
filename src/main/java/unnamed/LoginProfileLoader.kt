/*
 * Fetches user metadata by name, casts its data to LoginProfileData, maps it to a LoginProfile and
 * pairs that with the meta version.
 */
package unnamed

import ru.valronor.feature.profile_page.data.model.LoginProfileData

class LoginProfileLoader(
    private val repository: UserApi,
) {
    suspend fun loadLoginProfile(name: String): ModPageResult<LoginProfile> {
        val response = repository.getUserMeta(name)
        return ModPageResult(
            data = LoginProfileMapper.toProfile(response.data as LoginProfileData),
            meta = response.meta.version,
        )
    }
}
