package unnamed

import retrofit2.http.GET
import retrofit2.http.Headers
import ru.valronor.app.data.model.VersionApiData

interface AppInfoService {

    @Headers(
        "User-Agent: ValroNorApp-YOUR_USER_AGENT_TOKEN",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY",
    )
    @GET("wp-json/wp/v2/appinfo")
    suspend fun getVersion(): ApiResponse<VersionApiData>

}
