/*
 * Declares suspend calls for a server-side featured list: reading the entries tied to a cookie
 * token, fetching one page of post data, and adding or removing a post by id. Every call sends the
 * same two fixed headers, and the token travels as the "cookie" query parameter, not as a header.
 */
package unnamed

import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valronor.feature.favorites_page.data.model.FavoritesListData
import ru.valronor.feature.favorites_page.data.model.FavoritesScrollListData

interface FeaturedApi {
    @PostRequest("/wp-json/wp/v2/featured_info")
    @Headers("User-Agent: ExampleApp-YOUR_APP_KEY", "X-Whitelist-Header: YOUR_WHITELIST_KEY")
    suspend fun fetchFeatured(@Query("cookie") token: String): RemoteResponse<List<FavoritesListData>>

    /**
     * No path is given here, so the whole address comes from the url argument, and page, include
     * and _fields are added to it as query parameters.
     */
    @GetRequest
    @Headers("User-Agent: ExampleApp-YOUR_APP_KEY", "X-Whitelist-Header: YOUR_WHITELIST_KEY")
    suspend fun fetchFavoritesPage(
        @Url url: String,
        @Query("page") page: Int,
        @Query("include") posts: String,
        @Query("_fields") fields: String,
    ): RemoteResponse<List<FavoritesScrollListData>>

    @PostRequest("/wp-json/wp/v2/add_featured")
    @Headers("User-Agent: ExampleApp-YOUR_APP_KEY", "X-Whitelist-Header: YOUR_WHITELIST_KEY")
    suspend fun addFeatured(
        @Query("cookie") token: String,
        @Query("post_id") post: Int,
    ): RemoteResponse<Any>

    @PostRequest("/wp-json/wp/v2/remove_featured")
    @Headers("User-Agent: ExampleApp-YOUR_APP_KEY", "X-Whitelist-Header: YOUR_WHITELIST_KEY")
    suspend fun removeFeatured(
        @Query("cookie") token: String,
        @Query("post_id") post: Int,
    ): RemoteResponse<Any>
}
