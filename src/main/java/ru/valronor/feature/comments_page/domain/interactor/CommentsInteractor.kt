/*
 * Declares the suspend operations behind the comments page: loading the user profile and paged
 * comments, liking or disliking, posting, deleting and reporting comments. Each operation returns
 * a Result, so callers get a failure as a value to handle.
 */
package ru.valronor.feature.comments_page.domain.interactor

interface CommentsInteractor {
    suspend fun getUserProfile(token: String): Result<UserProfile?>

    suspend fun getComments(post: Int, link: String, page: Int): Result<CommentsPage>

    suspend fun setLike(commentId: Int, post: Int): Result<Pair<Int, Int>>

    suspend fun setDislike(commentId: Int, post: Int): Result<Pair<Int, Int>>

    suspend fun sendComment(post: Int, token: String, text: String, replyTo: Int?): Result<Int>

    suspend fun deleteComment(token: String, commentId: Int): Result<Unit>

    suspend fun complain(
        type: String,
        commentId: Int,
        reason: String,
        userName: String,
        commentText: String,
    ): Result<Unit>
}
