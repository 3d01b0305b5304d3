/*
 * Declares the Retrofit endpoints of the rewarded-coins service: reading account info, reporting a
 * watched ad and buying a product. Every request sends fixed User-Agent and whitelist headers, and
 * the two POST calls also send an API key header. All parameters, including the session cookie, go
 * as query strings. Each call returns the raw Response with a nullable body.
 */
package ru.valronor.feature.coins_page.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import ru.valronor.feature.coins_page.data.model.CoinsDto
import ru.valronor.feature.coins_page.data.model.GetProductDto
import ru.valronor.feature.coins_page.data.model.RewardDto

interface CoinsApi {

    @GET("/wp-json/rewarded/v1/info")
    @Headers(
        "User-Agent: ValroNorApp-YOUR_APP_TOKEN",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY"
    )
    suspend fun getData(
        @Query("cookie") token: String
    ): Response<CoinsDto?>

    @GET("/wp-json/rewarded/v1/info")
    @Headers(
        "User-Agent: ValroNorApp-YOUR_APP_TOKEN",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY"
    )
    /**
     * Same path as the overload above but without the cookie query, for callers that have no
     * session token.
     */
    suspend fun getData(): Response<CoinsDto?>

    @POST("/wp-json/rewarded/v1/watch_ad")
    @Headers(
        "User-Agent: ValroNorApp-YOUR_APP_TOKEN",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY",
        "x-api-key: YOUR_API_KEY"
    )
    /**
     * The ts and sign values are sent exactly as given, so any signing must happen before this
     * call.
     */
    suspend fun watchAd(
        @Query("cookie") token: String,
        @Query("type") type: String,
        @Query("ts") ts: Long,
        @Query("sign") sign: String
    ): Response<RewardDto?>

    @POST("/wp-json/rewarded/v1/buy")
    @Headers(
        "User-Agent: ValroNorApp-YOUR_APP_TOKEN",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY",
        "x-api-key: YOUR_API_KEY"
    )
    /**
     * Posts to the buy endpoint, sending the product id together with the cookie.
     */
    suspend fun getProduct(
        @Query("cookie") token: String,
        @Query("product_id") id: Int
    ): Response<GetProductDto?>

}
