package unnamed

import ru.valronor.feature.current_mod_page.data.model.IsRatingSetData
import ru.valronor.feature.current_mod_page.data.model.ModData

/**
 * Every call sends the same User-Agent and whitelist headers; a request without them may not be
 * accepted by the server.
 */
interface WpApiService {

    /**
     * The full URL is given by the caller; _fields limits which fields the response contains.
     */
    @GET
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun getModData(
        @Url url: String,
        @Query("_fields") fields: String
    ): RemoteResponse<ModData>

    @POST("/wp-json/wp/v2/visit")
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun visit(
        @Query("post_id") postId: Int
    ): RemoteResponse<HttpResponseBody>

    @GET("/wp-json/wp/v2/is_user_rated")
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun isUserRated(
        @Query("post_ID") postId: Int,
        @Query("user_ID") userId: Int
    ): RemoteResponse<IsRatingSetData>


    /**
     * This endpoint names the post parameter "post", while the others use "post_ID".
     */
    @POST("/wp-json/anycomment/v1/rate")
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun rate(
        @Query("post") postId: Int,
        @Query("rating") rating: Int,
        @Query("user_ID") userId: Int,
    ): RemoteResponse<HttpResponseBody>

    @POST("/wp-json/wp/v2/remove_rate")
    @Headers("User-Agent: ExampleApp-<USER_AGENT_TOKEN>", "X-Whitelist-Header: <WHITELIST_TOKEN>")
    suspend fun removeRate(
        @Query("post_ID") postId: Int,
        @Query("user_ID") userId: Int
    ): RemoteResponse<HttpResponseBody>


}
