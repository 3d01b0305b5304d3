/*
 * Removes a post from the user's favorites and returns only the HTTP status code, ignoring any
 * response body.
 */
package ru.valronor.feature.favorites_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.favorites_page.data.FavoritesApi

class FavoritesDeleteRepository @Inject constructor(private val api: FavoritesApi) {

    suspend operator fun invoke(token: String, post: Int): Int =
        api.deleteFromFavorites(token, post).code()

}
