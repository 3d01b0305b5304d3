/*
 * Loads one page of post cards for the given ids and marks those already installed, using the
 * locally stored installed mods. It takes the page total from the response headers.
 */
package ru.valronor.feature.favorites_page.data.repository

import javax.inject.Inject
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.favorites_page.data.FavoritesApi
import ru.valronor.feature.favorites_page.data.mapper.toModel
import ru.valronor.feature.favorites_page.data.model.FavoritesScrollResponseData

class FavoritesScrollRepository @Inject constructor(
    private val api: FavoritesApi,
    private val preferences: PreferencesService
) {

    companion object {
        /**
         * The server returns only these keys, so every property the scroll mapper reads has to be
         * named here.
         */
        private const val FIELDS = "id,fixedTitle,thumbnailPostLarge,AuthorName,Avatar,CategoriesName,ViewsCount,PostRating,CommentsCount,DatePublished"
    }

    suspend operator fun invoke(
        link: String,
        page: Int,
        posts: String
    ): FavoritesScrollResponseData {
        val response = api.getModsList(link, page, posts, FIELDS)
        val installedSort = preferences.getInstalledMods()

        // The X-WP-TotalPages header gives the page total, so "5" becomes 5, and a missing header
        // yields 0 pages.
        return FavoritesScrollResponseData(
            body = response.body().toModel(installedSort),
            pages = response.headers()["X-WP-TotalPages"]?.toInt() ?: 0,
            code = response.code()
        )
    }

}
