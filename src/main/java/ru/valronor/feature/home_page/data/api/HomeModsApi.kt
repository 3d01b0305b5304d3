/*
 * Retrofit interface that fetches a list of mods. The caller supplies the full request URL and a
 * "_fields" query value that limits which fields come back; every request sends the same two fixed
 * headers.
 */
package ru.valronor.feature.home_page.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valronor.feature.home_page.data.model.HomeModsListData

interface HomeModsApi {
    @Headers(
        "User-Agent: <USER_AGENT>",
        "X-Whitelist-Header: <WHITELIST_TOKEN>"
    )
    @GET
    suspend fun getModsList(
        @Url url: String,
        @Query("_fields") fields: String
    ): Response<List<HomeModsListData>>
}
