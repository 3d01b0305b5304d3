/*
 * Retrofit interface with two suspending GET calls. Both send the same two fixed headers and
 * return the raw Response, so callers check the status code themselves.
 */
package ru.valronor.feature.manager_page.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valronor.feature.manager_page.data.model.ModTitleData
import ru.valronor.feature.manager_page.data.model.ModsUpdatedAtData

interface ManagerApi {
    @GET
    @Headers(
        "User-Agent: ExampleApp-USER_AGENT_TOKEN",
        "X-Whitelist-Header: WHITELIST_HEADER_TOKEN",
    )
    suspend fun getModTitles(
        @Url url: String,
        @Query("include") ids: String,
        @Query("per_page") perPage: Int,
        @Query("_fields") fields: String,
    ): Response<List<ModTitleData>>

    @GET("/wp-json/wp/v2/mod-manager/updated")
    @Headers(
        "User-Agent: ExampleApp-USER_AGENT_TOKEN",
        "X-Whitelist-Header: WHITELIST_HEADER_TOKEN",
    )
    suspend fun getModsUpdatedAt(
        @Query("id") ids: String
    ): Response<List<ModsUpdatedAtData>>
}
