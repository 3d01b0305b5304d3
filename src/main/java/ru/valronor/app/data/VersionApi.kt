/*
 * Retrofit interface that fetches app info for a version code from a wp-json REST route, always
 * sending fixed identifying headers.
 */
package ru.valronor.app.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import ru.valronor.app.data.model.VersionApiData

internal interface VersionApi {

    @Headers(
        "User-Agent: ValroNorApp-YOUR_USER_AGENT_TOKEN",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY",
    )
    /**
     * Returning Response lets callers read the HTTP status and error body, because Retrofit does
     * not throw on non-2xx codes here.
     */
    @GET("wp-json/wp/v2/appinfo")
    suspend fun getVersion(@Query("version_code") versionCode: Int): Response<VersionApiData>

}
