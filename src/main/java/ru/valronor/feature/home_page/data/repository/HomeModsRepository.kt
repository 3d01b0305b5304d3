package ru.valronor.feature.home_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.home_page.data.api.HomeModsApi
import ru.valronor.feature.home_page.data.mapper.HomeModsResponseData
import ru.valronor.feature.home_page.data.mapper.toModel

class HomeModsRepository @Inject constructor(
    private val homeModsApi: HomeModsApi
) {
    suspend operator fun invoke(link: String): HomeModsResponseData {
        val response = homeModsApi.getModsList(link, FIELDS)
        return HomeModsResponseData(response.body().toModel(), response.code())
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        const val FIELDS =
            "id,fixedTitle,thumbnailPostLarge,AuthorName,Avatar,CategoriesName,ViewsCount,PostRating," +
                    "CommentsCount,DatePublished"
    }
}
