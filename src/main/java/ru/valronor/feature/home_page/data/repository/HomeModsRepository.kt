/*
 * Loads mod lists through the API, always requesting the FIELDS subset, and maps the results to
 * domain models. invoke returns the raw status code with a nullable list. The named getters wrap
 * the call in a Result instead.
 */
package ru.valronor.feature.home_page.data.repository

import javax.inject.Inject
import ru.valronor.common.core.network.safeApiCall
import ru.valronor.feature.home_page.domain.model.HomeModsListModel
import ru.valronor.feature.home_page.data.api.HomeModsApi
import ru.valronor.feature.home_page.data.mapper.HomeModsResponseData
import ru.valronor.feature.home_page.data.mapper.toModel

class HomeModsRepository @Inject constructor(
    private val homeModsApi: HomeModsApi
) {
    /**
     * This path does not check the response: the status code is kept even on failure, and the body
     * is then null.
     */
    suspend operator fun invoke(link: String): HomeModsResponseData {
        val response = homeModsApi.getModsList(link, FIELDS)
        return HomeModsResponseData(response.body().toModel(), response.code())
    }

    /**
     * The top, last and last-updated getters all behave the same; only the link passed in sets
     * which list is fetched.
     */
    suspend fun getTopMods(link: String) = getMods(link)

    suspend fun getLastMods(link: String) = getMods(link)

    suspend fun getLastUpdatedMods(link: String) = getMods(link)

    /**
     * The success value is mapped so that a null body becomes an empty list.
     */
    private suspend fun getMods(link: String): Result<List<HomeModsListModel>> =
        safeApiCall { homeModsApi.getModsList(link, FIELDS) }.map { it.toModel().orEmpty() }

    companion object {
        @Suppress("SpellCheckingInspection")
        const val FIELDS =
            "id,fixedTitle,thumbnailPostLarge,AuthorName,Avatar,CategoriesName,ViewsCount,PostRating," +
                    "CommentsCount,DatePublished"
    }
}
