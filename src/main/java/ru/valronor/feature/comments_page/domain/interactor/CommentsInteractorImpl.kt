/*
 * Wraps the comment-page repositories in suspend operations that return Result for a comments
 * screen. Each method runs its repository call inside runCatching, so thrown exceptions and
 * explicit error() checks become failures instead of propagating. getComments fetches one page and
 * passes each comment, with one level of children, through mapUiModel. mapUiModel turns GMT
 * timestamps into relative labels through formatRelativeDate, which reads the device locale from
 * the injected Context to pick Russian or English wording. pluralForm chooses the Russian noun
 * form, and the class keeps no mutable state.
 */
package ru.valronor.feature.comments_page.domain.interactor

import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import ru.valronor.feature.comments_page.data.repository.CommentsRepository
import ru.valronor.feature.comments_page.data.repository.ComplainRepository
import ru.valronor.feature.comments_page.data.repository.DeleteCommentRepository
import ru.valronor.feature.comments_page.data.repository.LikesRepository
import ru.valronor.feature.comments_page.data.repository.SendCommentRepository
import ru.valronor.feature.comments_page.domain.model.CommentUiModel
import ru.valronor.feature.comments_page.domain.model.CommentsModel
import ru.valronor.feature.profile_page.data.repository.ProfileRepository

class CommentsInteractorImpl @Inject constructor(
    private val commentsRepository: CommentsRepository,
    private val sendCommentRepository: SendCommentRepository,
    private val deleteCommentRepository: DeleteCommentRepository,
    private val likesRepository: LikesRepository,
    private val complainRepository: ComplainRepository,
    private val profileRepository: ProfileRepository,
    private val context: Context
) : CommentsInteractor {

    override suspend fun getComments(post: Int, link: String, page: Int): Result<CommentsPage> =
        runCatching {
            val data = commentsRepository.invoke(link, post, page)
            // A null body becomes an empty list, so an empty page still succeeds with totalPages
            // taken from data.pages.
            val items = (data.body ?: emptyList()).map { model ->
                mapUiModel(model)
            }
            CommentsPage(comments = items, totalPages = data.pages)
        }

    override suspend fun sendComment(
        post: Int,
        token: String,
        text: String,
        replyTo: Int?
    ): Result<Int> = runCatching {
        // A null replyTo is passed to the repository as 0.
        val resp = sendCommentRepository.invoke(token, post, text, replyTo ?: 0)
        // Only 200 and 201 count as success, so a 204 response fails with "Server error: 204".
        if (resp.code !in 200..201) error("Server error: ${resp.code}")
        // Even with a success code, a missing body or commentId turns the result into a failure.
        resp.body?.commentId ?: error("No comment id returned")
    }

    override suspend fun deleteComment(token: String, commentId: Int): Result<Unit> = runCatching {
        val code = deleteCommentRepository.invoke(token, commentId)
        // Deletion accepts exactly 200 and fails on any other code.
        if (code != 200) error("Delete failed: $code")
        Unit
    }

    override suspend fun setLike(commentId: Int, post: Int): Result<Pair<Int, Int>> = runCatching {
        // The second argument is 1 here and 0 in setDislike. The returned pair is (likes,
        // dislikes) as reported back by the repository.
        val resp = likesRepository.invoke(commentId, 1, post)
            ?: error("No response for like")
        resp.commentLike to resp.commentDislike
    }

    override suspend fun setDislike(commentId: Int, post: Int): Result<Pair<Int, Int>> = runCatching {
        val resp = likesRepository.invoke(commentId, 0, post)
            ?: error("No response for dislike")
        resp.commentLike to resp.commentDislike
    }

    override suspend fun complain(
        type: String,
        commentId: Int,
        reason: String,
        userName: String,
        commentText: String
    ): Result<Unit> = runCatching {
        // The repository's return value is ignored, so only a thrown exception makes this a
        // failure.
        complainRepository.invoke(type, commentId, reason, userName, commentText)
        Unit
    }

    override suspend fun getUserProfile(token: String): Result<UserProfile> = runCatching {
        val body = profileRepository.invoke(token).body ?: error("Empty profile response")
        // When displayName is blank, the first and second names are joined. trim removes the stray
        // space, so a missing second name gives "Ivan" rather than "Ivan ".
        val name = body.displayName.ifBlank { "${body.firstName} ${body.secondName}" }.trim()
        UserProfile(displayName = name, avatar = body.avatar)
    }

    private fun mapUiModel(model: CommentsModel): CommentUiModel {
        // Children are built without their own children, so the tree is at most two levels deep.
        // The child model uses different field names, such as author and commentText.
        val children = (model.getChildrenComments ?: emptyList()).map { child ->
            CommentUiModel(
                id = child.id,
                userId = child.userId,
                authorName = child.author,
                text = child.commentText,
                authorAvatar = child.authorAvatar,
                parent = child.parent,
                likes = child.commentLikes,
                dislikes = child.commentDislikes,
                formattedTime = formatRelativeDate(child.dateGmt),
            )
        }

        return CommentUiModel(
            id = model.id,
            userId = model.userId,
            authorName = model.authorName,
            text = model.comment,
            authorAvatar = model.authorAvatar,
            parent = model.parent,
            likes = model.commentLikes,
            dislikes = model.commentDislikes,
            children = children,
            formattedTime = formatRelativeDate(model.dateGmt),
        )
    }

    // ─── Date formatting ─────────────────────────────────────────────────────

    private fun formatRelativeDate(dateGmt: String): String {
        // Blank input, an unparsable string or any exception thrown below all yield an empty
        // label.
        if (dateGmt.isBlank()) return ""
        try {
            // The pattern has no zone and no fractional seconds, so the text is read as UTC wall
            // time.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
            val date = sdf.parse(dateGmt) ?: return ""

            val now = System.currentTimeMillis()
            // A timestamp in the future gives a negative difference, which falls into the "just
            // now" branch.
            val diffMs = now - date.time
            // Integer division truncates, so 119 seconds counts as 1 minute and 47 hours counts as
            // 1 day.
            val diffMin = diffMs / 60_000
            val diffHour = diffMs / 3_600_000
            val diffDay = diffMs / 86_400_000

            // The locales list exists only from API 24, so older devices read the single locale
            // field.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0]
            } else {
                context.resources.configuration.locale
            }
            val isRussian = locale.language == "ru"

            return when {
                diffMin < 1 -> if (isRussian) "только что" else "just now"
                diffMin < 60 -> if (isRussian) "$diffMin ${pluralForm(diffMin, "минута", "минуты", "минут")} назад" else "$diffMin ${if (diffMin == 1L) "minute" else "minutes"} ago"
                diffHour < 24 -> if (isRussian) "$diffHour ${pluralForm(diffHour, "час", "часа", "часов")} назад" else "$diffHour ${if (diffHour == 1L) "hour" else "hours"} ago"
                // A diffDay of 1 covers 24 to 47 hours, because anything under 24 hours is caught
                // by the branch above.
                diffDay == 1L -> if (isRussian) "вчера" else "yesterday"
                diffDay < 30 -> if (isRussian) "$diffDay ${pluralForm(diffDay, "день", "дня", "дней")} назад" else "$diffDay ${if (diffDay == 1L) "day" else "days"} ago"
                else -> {
                    // Ages of 30 days or more show an absolute date in the device's default time
                    // zone, with month names from the device locale.
                    val fmt = if (isRussian) "d MMMM yyyy" else "MMMM d, yyyy"
                    SimpleDateFormat(fmt, locale).apply {
                        timeZone = TimeZone.getDefault()
                    }.format(date)
                }
            }
        } catch (_: Exception) {
            return ""
        }
    }

    /**
     * Applies Russian plural rules: 1 or 21 → one, 2 to 4 or 22 → few, while 5, 11 to 19 and 25 →
     * many. The 11..19 check comes first so that 11 is not treated as one.
     */
    private fun pluralForm(number: Long, one: String, few: String, many: String): String {
        val mod10 = number % 10
        val mod100 = number % 100
        return when {
            mod100 in 11..19 -> many
            mod10 == 1L -> one
            mod10 in 2L..4L -> few
            else -> many
        }
    }
}
