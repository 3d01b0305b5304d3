/*
 * Retrofit interface that fetches the games list from a URL the caller gives in full, sending
 * fixed User-Agent and whitelist headers.
 */
package ru.valronor.feature.games_page.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url
import ru.valronor.feature.games_page.data.model.GamesListData

interface GamesApi {
    @GET
    @Headers(value = ["User-Agent: ValroNorApp-USER_AGENT_TOKEN", "X-Whitelist-Header: WHITELIST_TOKEN"])
    suspend fun getGamesList(@Url url: String): Response<List<GamesListData>>
}
