/*
 * Fetches one mod by link with a fixed list of fields and wraps the mapped body together with the
 * response code.
 */
package ru.valronor.feature.current_mod_page.data.repository

import javax.inject.Inject

import ru.valronor.feature.current_mod_page.data.ModApi
import ru.valronor.feature.current_mod_page.data.mapper.toModel
import ru.valronor.feature.current_mod_page.data.model.ModDataResponse

class ModRepository @Inject constructor(
    private val api: ModApi,
) {
    suspend operator fun invoke(link: String): ModDataResponse {

        val data = api.getMod(
            link = link,
            fields = FIELDS
        )

        val body = data.body()

        // titleEnFallback is body.fixedTitle only when link starts with EN_POSTS_URL and the body
        // is non-null. For example, "en/wp-json/wp/v2/posts?slug=a" passes fixedTitle, while
        // "wp-json/wp/v2/posts?slug=a" passes null.
        return ModDataResponse(
            body = body.toModel(
                titleEnFallback = if (link.startsWith(EN_POSTS_URL) && body != null) body.fixedTitle else null
            ),
            code = data.code()
        )
    }

    /**
     * FIELDS is sent as one comma-separated value with no spaces. EN_POSTS_URL is matched as a
     * prefix of link, so a link that begins with "/" does not match.
     */
    private companion object {
        /**
         * Поля, запрашиваемые в ответе.
         */
        const val FIELDS =
            "id,fixedTitle,title_en,thumbnailPostLarge,AuthorName,Avatar,CategoriesName,ViewsCount,PostRating,author,link,CommentsCount,NoParentCommentsCount," +
                    "DatePublished,stringAttachedZips,nonFormattedExcerpt,stringAttachedImages,modWeightAndroid,lastComment,tags," +
                    "stringAttachedZipsWG,stringAttachedZipsLesta,blitzHangarInfo,micropatchStatus,modsModel,modified_gmt"

        const val EN_POSTS_URL = "en/wp-json/wp/v2/posts"
    }
}
