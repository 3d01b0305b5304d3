/*
 * Retrofit calls to the site's REST API. A POST that passes the login cookie as a query parameter
 * returns the logged-in profile, and a GET with a user id in the path returns another user's
 * profile; both may carry a null body.
 */
package ru.valronor.feature.profile_page.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.valronor.feature.profile_page.data.model.LoginProfileData

interface ProfileApi {
    @POST("/wp-json/wp/v2/get-user-meta")
    @Headers(value = ["User-Agent: YOUR_USER_AGENT", "X-Whitelist-Header: YOUR_WHITELIST_KEY"])
    suspend fun getLoginProfile(
        @Query("cookie") token: String,
    ): Response<LoginProfileData?>

    @GET("/wp-json/wp/v2/get_user/{Id}")
    @Headers (value = ["User-Agent: YOUR_USER_AGENT", "X-Whitelist-Header: YOUR_WHITELIST_KEY"])
    suspend fun getOtherProfile(
        @Path(value = "Id") userId: Int,
    ): Response<LoginProfileData?>
}
