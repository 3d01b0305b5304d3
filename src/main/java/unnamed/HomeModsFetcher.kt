/*
 * Fetches the home page mod list through HomeModsService and maps each returned DTO to a
 * HomeModsListModel. The list is returned in a HomeModsResult together with the raw response code.
 */
package unnamed

import ru.valronor.feature.home_page.domain.model.HomeModsListModel

class HomeModsFetcher(val api: HomeModsService) {
    suspend fun fetchHomeMods(sid: String): HomeModsResult {
        // The fields string names, joined by commas, the properties that the mapping below reads.
        val resp = api.fetchHomeMods(
            url = sid,
            fields = "id,fixedTitle,thumbnailPostLarge," +
                    "AuthorName,Avatar," +
                    "CategoriesName," +
                    "ViewsCount,PostRating,CommentsCount," +
                    "DatePublished"
        )

        // A null body gives a null list. categoriesName is split on commas, so "a,b" becomes ["a",
        // "b"] and an empty string becomes a one-item list holding an empty string.
        val mods = resp.body?.map { dto ->
            HomeModsListModel(
                fixedTitle       = dto.fixedTitle,
                postImageUrl     = dto.thumbnailPostLarge,
                authorName       = dto.authorName,
                avatarUrl        = dto.avatar,
                categoriesName   = dto.categoriesName.split(","),
                postRating       = dto.postRating,
                viewsCount       = dto.viewsCount,
                commentsCount    = dto.commentsCount,
                modID            = dto.id,
                createDate       = dto.datePublished
            )
        }

        val isPrem = resp.raw.code

        return HomeModsResult(mods, isPrem)
    }
}
