/*
 * Declares the Retrofit endpoints for login, registration and the password reset flow. Every call
 * sends the same fixed User-Agent and whitelist headers and returns the raw Response, so callers
 * read the status code themselves rather than catching HTTP errors. In the reset flow,
 * validateCode and setNewPassword both take the code and the e-mail.
 */
package ru.valronor.feature.login_page.data

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import ru.valronor.feature.login_page.data.model.LoginData

interface LoginApi {

    @FormUrlEncoded
    @POST("/wp-json/wp/v2/generate-auth-cookie")
    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_TOKEN>"
    )
    suspend fun login(
        @Query("username") username: String,
        @Field("password") password: String
    ): Response<LoginData>

    @FormUrlEncoded
    @POST("/wp-json/wp/v2/register")
    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_TOKEN>"
    )
    suspend fun register(
        @Query("username") username: String,
        @Field("password") password: String,
        @Query("email") email: String
    ): Response<Any>

    @POST("/wp-json/wp/v2/reset-password")
    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_TOKEN>"
    )
    suspend fun restorePassword(
        @Query("email") email: String
    ): Response<Any>

    @FormUrlEncoded
    @POST("/wp-json/wp/v2/set-password")
    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_TOKEN>"
    )
    suspend fun setNewPassword(
        @Query("code") code: String,
        @Field("password") password: String,
        @Query("email") email: String
    ): Response<Any>

    @POST("/wp-json/wp/v2/validate-code")
    @Headers(
        "User-Agent: ValroNorApp-<USER_AGENT_TOKEN>",
        "X-Whitelist-Header: <WHITELIST_TOKEN>"
    )
    suspend fun validateCode(
        @Query("email") email: String,
        @Query("code") code: String
    ): Response<Any>
}
