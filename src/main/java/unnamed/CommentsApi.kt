/*
 * Declares the Retrofit endpoints for posting, deleting, listing, liking and reporting comments,
 * each a suspend call that returns its body wrapped in RemoteResponse. Every request carries the
 * same two static headers, and every argument travels as a query parameter, even on POST, so no
 * request sends a body. The paths that start with a slash resolve against the Retrofit base URL,
 * while getComments takes its whole address from the caller.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valronor.feature.comments_page.data.model.CommentsListData
import ru.valronor.feature.comments_page.data.model.LikesModel
import ru.valronor.feature.comments_page.data.model.SendCommentData

interface CommentsApi {
    @Headers(
        "User-Agent: SampleApp-YOUR_USER_AGENT_KEY",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY"
    )
    /**
     * The session goes in the cookie query parameter rather than a Cookie header, and parent
     * carries the comment being replied to.
     */
    @POST("/wp-json/wp/v2/post-comment")
    suspend fun sendComment(
        @Query("cookie") token: String,
        @Query("post_id") post: Int,
        @Query("content") comment: String,
        @Query("parent") replyComment: Int,
        @Query("status") status: Int,
    ): RemoteResponse<SendCommentData>

    @Headers(
        "User-Agent: SampleApp-YOUR_USER_AGENT_KEY",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY"
    )
    @POST("/wp-json/wp/v2/delete-comment")
    suspend fun deleteComment(
        @Query("cookie") token: String,
        @Query("comment_id") commentId: Int,
    ): RemoteResponse<Any?>

    @Headers(
        "User-Agent: SampleApp-YOUR_USER_AGENT_KEY",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY"
    )
    @GET
    suspend fun getComments(
        @Url url: String,
        @Query("post") post: Int,
        @Query("parent") parent: Int,
        @Query("page") page: Int,
    ): RemoteResponse<List<CommentsListData>>

    @Headers(
        "User-Agent: SampleApp-YOUR_USER_AGENT_KEY",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY"
    )
    @POST("/wp-json/anycomment/v1/likes")
    suspend fun likeComment(
        @Query("comment") commentId: Int,
        @Query("post") post: Int,
        @Query("type") type: Int,
    ): RemoteResponse<LikesModel>

    @Headers(
        "User-Agent: SampleApp-YOUR_USER_AGENT_KEY",
        "X-Whitelist-Header: YOUR_WHITELIST_KEY"
    )
    @POST("/wp-json/wp/v2/report")
    suspend fun reportComment(
        @Query("type") type: String,
        @Query("id") id: Int,
        @Query("reason") reason: String,
        @Query("name") name: String,
        @Query("comment_text") commentText: String,
    ): RemoteResponse<Any?>
}
