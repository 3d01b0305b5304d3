/*
 * Retrofit interface for the mod list on the home page. The caller passes the full request URL and
 * the `_fields` filter, and gets back a raw Response, so HTTP status and error bodies stay with
 * the caller.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valronor.feature.home_page.data.model.HomeModsListData

/**
 * Загрузка данных о модах для главной страницы
 */
interface HomeModsService {
    /**
     * These fixed headers are added to every fetchHomeMods request. Callers cannot change them per
     * call.
     */
    @Headers(
        "User-Agent: ExampleApp-YOUR_APP_TOKEN",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY"
    )
    @GET
    suspend fun fetchHomeMods(
        @Url url: String,
        @Query(value = "_fields") fields: String,
    ): Response<List<HomeModsListData>>

}
