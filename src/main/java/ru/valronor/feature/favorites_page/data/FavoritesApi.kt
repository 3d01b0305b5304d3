/*
 * Declares the Retrofit calls for adding, removing and listing a user's favorite posts, and for
 * fetching full post cards by id. Every call sends the same two fixed headers. The three favorites
 * calls pass the session token as the cookie query parameter and use fixed paths, while
 * getModsList takes its whole address from the caller.
 */
package ru.valronor.feature.favorites_page.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valronor.feature.favorites_page.data.model.FavoritesListData
import ru.valronor.feature.favorites_page.data.model.FavoritesScrollListData

interface FavoritesApi {

    /**
     * These are relative paths, so Retrofit resolves them against the base URL the instance was
     * built with.
     */
    companion object {
        const val ADD_FAVORITES = "/wp-json/wp/v2/add_featured"
        const val REMOVE_FAVORITES = "/wp-json/wp/v2/remove_featured"
        const val FAVORITES_LIST = "/wp-json/wp/v2/featured_info"
    }

    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_HEADER_SECRET>"
    )
    /**
     * The body is typed Any because the repositories read only the status code.
     */
    @POST(ADD_FAVORITES)
    suspend fun addToFavorites(
        @Query("cookie") token: String,
        @Query("post_id") post: Int
    ): Response<Any>

    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_HEADER_SECRET>"
    )
    @POST(REMOVE_FAVORITES)
    suspend fun deleteFromFavorites(
        @Query("cookie") token: String,
        @Query("post_id") post: Int
    ): Response<Any>

    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_HEADER_SECRET>"
    )
    @POST(FAVORITES_LIST)
    suspend fun getFavoritesList(
        @Query("cookie") token: String
    ): Response<List<FavoritesListData>>

    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_HEADER_SECRET>"
    )
    @GET
    suspend fun getModsList(
        @Url url: String,
        @Query("page") page: Int,
        @Query("include") posts: String,
        @Query("_fields") fields: String
    ): Response<List<FavoritesScrollListData>>

}
