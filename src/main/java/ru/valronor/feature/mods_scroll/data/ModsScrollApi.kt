/*
 * Declares Retrofit GET requests for one page of mod list entries at a caller-given URL, filtered
 * by tag, with `_fields` limiting which properties come back; both return the raw Response so
 * status and headers stay readable.
 */
package ru.valronor.feature.mods_scroll.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

import ru.valronor.feature.mods_scroll.data.model.ModsScrollListData

interface ModsScrollApi {
    @GET
    @Headers(value = ["User-Agent: ValroNorApp-USER_AGENT_TOKEN", "X-Whitelist-Header: WHITELIST_TOKEN"])
    suspend fun getModsList(
        @Url url: String,
        @Query("page") page: Int,
        @Query("tags") tags: Int,
        @Query("categories") category: Int,
        @Query("_fields") fields: String
    ): Response<List<ModsScrollListData>>

    /**
     * Overload without the categories parameter, picked by the repository when no category filter
     * is given.
     */
    @GET
    @Headers(value = ["User-Agent: ValroNorApp-USER_AGENT_TOKEN", "X-Whitelist-Header: WHITELIST_TOKEN"])
    suspend fun getModsList(
        @Url url: String,
        @Query("page") page: Int,
        @Query("tags") tags: Int,
        @Query("_fields") fields: String
    ): Response<List<ModsScrollListData>>
}
