/*
 * Declares Retrofit suspend endpoints for loading, posting, liking, reporting and deleting
 * comments. Each call returns the raw Response, so callers check the status and body themselves.
 * Every method sends the same two fixed headers. All arguments go out as query parameters, even on
 * POST requests, so comment text, the cookie token and the report reason travel in the URL.
 */
package ru.valronor.feature.comments_page.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import ru.valronor.feature.comments_page.data.model.CommentsListData
import ru.valronor.feature.comments_page.data.model.LikesModel
import ru.valronor.feature.comments_page.data.model.SendCommentData

interface CommentsApi {
    @GET
    @Headers(
        "User-Agent: USER_AGENT_PLACEHOLDER",
        "X-Whitelist-Header: WHITELIST_HEADER_PLACEHOLDER"
    )
    suspend fun getCommentsList(
        @Url url: String,
        @Query("post") post: Int,
        @Query("parent") parent: Int = 0,
        @Query("page") page: Int
    ): Response<List<CommentsListData>>

    @POST("/wp-json/wp/v2/post-comment")
    @Headers(
        "User-Agent: USER_AGENT_PLACEHOLDER",
        "X-Whitelist-Header: WHITELIST_HEADER_PLACEHOLDER"
    )
    /**
     * replyComment is sent as the parent query value, and status defaults to 1 when omitted.
     */
    suspend fun sendComment(
        @Query("cookie") token: String,
        @Query("post_id") post: Int,
        @Query("content") comment: String,
        @Query("parent") replyComment: Int,
        @Query("status") status: Int = 1
    ): Response<SendCommentData>

    @POST("/wp-json/anycomment/v1/likes")
    @Headers(
        "User-Agent: USER_AGENT_PLACEHOLDER",
        "X-Whitelist-Header: WHITELIST_HEADER_PLACEHOLDER"
    )
    suspend fun setCommentLike(
        @Query("comment") commentId: Int,
        @Query("post") post: Int,
        @Query("type") type: Int
    ): Response<LikesModel>

    @POST("/wp-json/wp/v2/report")
    @Headers(
        "User-Agent: USER_AGENT_PLACEHOLDER",
        "X-Whitelist-Header: WHITELIST_HEADER_PLACEHOLDER"
    )
    /**
     * The Response<Any> body is left untyped, so only the status is meaningful to typed callers.
     */
    suspend fun complainComment(
        @Query("type") type: String,
        @Query("id") id: Int,
        @Query("reason") reason: String,
        @Query("name") name: String,
        @Query("comment_text") commentText: String
    ): Response<Any>

    @POST("/wp-json/wp/v2/delete-comment")
    @Headers(
        "User-Agent: USER_AGENT_PLACEHOLDER",
        "X-Whitelist-Header: WHITELIST_HEADER_PLACEHOLDER"
    )
    /**
     * Like complainComment, this returns an untyped body.
     */
    suspend fun deleteComment(
        @Query("cookie") token: String,
        @Query("comment_id") commentId: Int
    ): Response<Any>

}
