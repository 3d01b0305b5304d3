/*
 * Fetches one page of posts from the remote source and turns the response into list models plus
 * page counts.
 */
package unnamed

import ru.valronor.feature.mods_scroll.domain.model.ModsScrollListModel

class ModsScrollRepository(
    val remoteSource: ModsScrollRemoteSource,
) {

    suspend fun loadModsScrollPage(
        o: String,
        ord: Int,
        offset: Int,
        before: Int?,
    ): ModsScrollPage {
        // Both requests get this same field list, and the mapping below reads these fields.
        val fields =
            "id,fixedTitle,thumbnailPostLarge,AuthorName,Avatar,CategoriesName,ViewsCount,PostRating,CommentsCount,DatePublished"
        // The filtered request is tried first; without a result the plain list is loaded.
        val response = before?.let {
            // Reached only for a non-null before; a null before, or a null result from this call,
            // falls through to loadPosts.
            remoteSource.loadPostsByCategory(o, ord, offset, it, fields)
        } ?: remoteSource.loadPosts(o, ord, offset, fields)

        // Content stays null when response.b is null; categories split on commas, so "A,B" gives
        // [A, B]; a null X-WP-TotalPages value gives 0 pages, and a non-numeric one makes toInt
        // throw.
        return ModsScrollPage(
            content = response.b?.map { d ->
                ModsScrollListModel(
                    title = d.fixedTitle,
                    posterLink = d.thumbnailPostLarge,
                    authorName = d.authorName,
                    authorAvatar = d.avatar,
                    rate = d.postRating,
                    viewsCount = d.viewsCount,
                    commentsCount = d.commentsCount,
                    categories = d.categoriesName.split(","),
                    id = d.id,
                    datePublished = d.datePublished,
                )
            },
            totalPages = response.a.g.a("X-WP-TotalPages")?.toInt() ?: 0,
            currentPage = response.a.e
        )
    }
}
