/*
 * Asks the API whether a user has rated a post and wraps the mapped body together with the
 * response code.
 */
package ru.valronor.feature.current_mod_page.data.repository

import javax.inject.Inject

import ru.valronor.feature.current_mod_page.data.ModApi
import ru.valronor.feature.current_mod_page.data.mapper.toModel
import ru.valronor.feature.current_mod_page.data.model.IsRatingSetResponse

class IsRatingSetRepository @Inject constructor(
    private val api: ModApi,
) {
    suspend operator fun invoke(
        post: Int,
        userId: Int,
    ): IsRatingSetResponse {
        val data =  api.isRatingSet(
            post = post,
            userId = userId
        )

        // body() can be null, so toModel is called on a nullable value, and the code is kept
        // either way.
        return IsRatingSetResponse(
            body = data.body().toModel(),
            code = data.code()
        )
    }
}
