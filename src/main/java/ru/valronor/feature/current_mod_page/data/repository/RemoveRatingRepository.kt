/*
 * Asks the API to remove a user's rating on a post and returns only the response code, dropping
 * any body.
 */
package ru.valronor.feature.current_mod_page.data.repository

import javax.inject.Inject

import ru.valronor.feature.current_mod_page.data.ModApi

class RemoveRatingRepository @Inject constructor(
    private val api: ModApi,
) {
    suspend operator fun invoke(
        post: Int,
        userId: Int,
    ): Int {

        return api.removeRating(
            post = post,
            userId = userId
        )
            .code()
    }
}
