/*
 * Retrofit declaration of the search request: the full URL is passed per call, and page, search
 * text and the _fields selector become query parameters.
 */
package ru.valronor.feature.search_page.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valronor.feature.search_page.data.model.SearchListData

interface SearchApi {

    /**
     * These headers are fixed and sent with every search request.
     */
    @Headers(
        "User-Agent: SampleApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_TOKEN>"
    )
    /**
     * Returning Response lets callers read the status code and body instead of getting an
     * exception on a non-2xx reply.
     */
    @GET
    suspend fun getSearchList(
        @Url url: String,
        @Query("page") page: Int,
        @Query("search") searchText: String,
        @Query("_fields") fields: String,
    ): Response<List<SearchListData>>
}
