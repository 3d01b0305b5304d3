/*
 * Sends a user's rating for a post to the API and returns only the response code; the body is
 * ignored.
 */
package ru.valronor.feature.current_mod_page.data.repository

import javax.inject.Inject

import ru.valronor.feature.current_mod_page.data.ModApi

class SetRatingRepository @Inject constructor(
    private val api: ModApi,
) {
    suspend operator fun invoke(
        post: Int,
        rating : Int,
        userId: Int,
    ): Int {

        return api.setRating(
            post = post,
            rating = rating,
            userId = userId
        ).code()
    }
}
