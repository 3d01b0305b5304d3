/*
 * Records a view of a post through the API, passing post as PostID, and returns only the response
 * code.
 */
package ru.valronor.feature.current_mod_page.data.repository

import javax.inject.Inject

import ru.valronor.feature.current_mod_page.data.ModApi

class SetViewRepository @Inject constructor(
    private val api: ModApi,
) {
    suspend operator fun invoke(
        post: Int,
    ): Int {

        return api.setView(
            PostID = post
        ).code()
    }
}
