/*
 * Loads one page of favorites from the API, asking only for a fixed set of fields. Each item is
 * mapped to a domain model and is marked installed when its id is in the remote data source's
 * snapshot list. Page and item totals come from the response metadata.
 */
package unnamed

import ru.valronor.feature.favorites_page.data.model.FavoritesScrollListData
import ru.valronor.feature.favorites_page.domain.model.FavoritesScrollListModel

internal class FavoritesRepositoryImpl(
    private val api: FeaturedApi,
    private val repository: RemoteDataSource,
) {
    suspend fun loadFavoritesPage(
        url: String,
        page: Int,
        posts: String,
    ): FavoritesPage {
        val response = api.fetchFavoritesPage(
            url = url,
            page = page,
            posts = posts,
            fields = FAVORITES_PAGE_FIELDS,
        )

        // Builds a set once per page so each item's check is a hash lookup instead of a list scan.
        val installedModIds = repository.getSnapshotList().mapTo(HashSet()) { it.id }

        return FavoritesPage(
            items = response.body?.map { it: FavoritesScrollListData ->
                FavoritesScrollListModel(
                    fixedTitle = it.fixedTitle,
                    thumbnailPostLarge = it.thumbnailPostLarge,
                    authorName = it.authorName,
                    avatar = it.avatar,
                    postRating = it.postRating,
                    viewsCount = it.viewsCount,
                    commentsCount = it.commentsCount,
                    categoriesName = it.categoriesName.split(","),
                    id = it.id,
                    datePublished = it.datePublished,
                    isInstalled = it.id in installedModIds,
                )
            },
            totalPages = response.meta.headers["X-WP-TotalPages"]?.toInt() ?: 0,
            totalItems = response.meta.count,
        )
    }

    private companion object {
        /**
         * Comma-separated field list sent with the request to limit what the API returns.
         */
        const val FAVORITES_PAGE_FIELDS =
            "id,fixedTitle,thumbnailPostLarge,AuthorName,Avatar,CategoriesName,ViewsCount,PostRating,CommentsCount,DatePublished"
    }
}
