/*
 * Retrofit interface for the mod page's calls to a WordPress-style REST backend. It can fetch one
 * mod from a full URL with a field filter, record a visit, and check, set or remove a user's
 * rating. Each call is a suspend function that returns a Retrofit Response, so a non-2xx reply
 * does not throw. Callers must check isSuccessful and the body themselves. Every request sends the
 * same two fixed headers.
 */
package ru.valronor.feature.current_mod_page.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valronor.feature.current_mod_page.data.model.IsRatingSetData
import ru.valronor.feature.current_mod_page.data.model.ModData

interface ModApi {

    @GET
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun getMod(
        @Url link: String,
        @Query("_fields") fields: String
    ): Response<ModData>

    @POST("/wp-json/wp/v2/visit")
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun setView(
        @Query("post_id") PostID: Int
    ): Response<Any>

    /**
     * The query keys are case-sensitive and differ between calls: post_ID and user_ID here, but
     * post and user_ID in setRating. Each name must match exactly what its route reads.
     */
    @GET("/wp-json/wp/v2/is_user_rated")
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun isRatingSet(
        @Query("post_ID") post: Int,
        @Query("user_ID") userId: Int
    ): Response<IsRatingSetData>


    /**
     * This route sits in the anycomment namespace, while the check and removal routes sit under
     * wp/v2, so setting and removing a rating go to different handlers.
     */
    @POST("/wp-json/anycomment/v1/rate")
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun setRating(
        @Query("post") post: Int,
        @Query("rating") rating: Int,
        @Query("user_ID") userId: Int,
    ): Response<Any>

    @POST("/wp-json/wp/v2/remove_rate")
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun removeRating(
        @Query("post_ID") post: Int,
        @Query("user_ID") userId: Int
    ): Response<Any>


}
