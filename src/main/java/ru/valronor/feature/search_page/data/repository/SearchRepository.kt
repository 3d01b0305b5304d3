package ru.valronor.feature.search_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.search_page.data.SearchApi
import ru.valronor.feature.search_page.data.mapper.toModel
import ru.valronor.feature.search_page.data.model.SearchResponseData

class SearchRepository @Inject constructor(private val api: SearchApi) {
    suspend operator fun invoke(
        link: String,
        page: Int, searchText: String
    ): SearchResponseData {
        val response = api.getSearchList(link, page, searchText, FIELDS)
        // pages falls back to 0 when the X-WP-TotalPages header is absent, and a non-numeric
        // value makes toInt throw. code carries the HTTP status as received.
        return SearchResponseData(
            body = response.body().toModel(),
            pages = response.headers()["X-WP-TotalPages"]?.toInt() ?: 0,
            code = response.code()
        )
    }

    companion object {
        @Deprecated("")
        const val FIELDS =
            "id,fixedTitle,thumbnailPostLarge,AuthorName,Avatar,CategoriesName,ViewsCount,PostRating,CommentsCount,DatePublished"
    }
}
