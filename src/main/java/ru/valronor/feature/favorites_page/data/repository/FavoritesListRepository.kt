/*
 * Fetches the user's favorites and wraps the mapped post ids together with the HTTP status.
 */
package ru.valronor.feature.favorites_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.favorites_page.data.FavoritesApi
import ru.valronor.feature.favorites_page.data.mapper.toModel
import ru.valronor.feature.favorites_page.data.model.FavoritesListResponseData

class FavoritesListRepository @Inject constructor(private val api: FavoritesApi) {

    suspend operator fun invoke(token: String): FavoritesListResponseData {
        val response = api.getFavoritesList(token)
        // On an error status Retrofit's body() is null, so body ends up null while code still
        // reports the failure.
        return FavoritesListResponseData(
            body = response.body().toModel(),
            code = response.code()
        )
    }

}
