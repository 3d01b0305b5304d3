/*
 * Converts a mod record from the data layer into ModModel. Most fields copy straight across, while
 * the game code and several flags come from whether tags contains fixed numbers. Nested hangar and
 * micropatch data use their own toModel mappers, and the modification time becomes epoch seconds.
 */
package ru.valronor.feature.current_mod_page.data.mapper

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import ru.valronor.common.core.constants.Game
import ru.valronor.feature.current_mod_page.data.model.ModData
import ru.valronor.feature.current_mod_page.domain.model.MicropatchStatus
import ru.valronor.feature.current_mod_page.domain.model.ModModel
import ru.valronor.feature.current_mod_page.domain.model.SeparatedBlitzLinks

fun ModData?.toModel(titleEnFallback: String? = null): ModModel? {
    // A null record maps to null.
    this ?: return null
    // A blank titleEn falls back to titleEnFallback, and a blank fallback gives null; missing
    // micropatch data defaults to both flags false.
    return ModModel(
        title = fixedTitle,
        titleEn = titleEn?.takeIf { it.isNotBlank() }
            ?: titleEnFallback?.takeIf { it.isNotBlank() },
        mainImage = thumbnailPostLarge,
        description = nonFormattedExcerpt,
        images = stringAttachedImages,
        author = AuthorName,
        authorAvatar = Avatar,
        authorId = author,
        rating = PostRating,
        size = modWeightAndroid,
        link = link,
        views = ViewsCount,
        comments = CommentsCount,
        modLink = stringAttachedZips,
        lastCommentText = lastComment.commentText,
        lastCommentAuthor = lastComment.commentAuthor,
        lastCommentAuthorAvatar = lastComment.authorAvatar,
        categories = CategoriesName.split(","),
        id = id,
        date = DatePublished,
        isPcMod = tags.contains(518),
        mainCommentCount = NoParentCommentsCount,
        gameCode = if (!tags.contains(467)) {
            // Takes the first tag, in list order, equal to a Game id; if none matches, mapping
            // throws IllegalArgumentException instead of returning null.
            tags.firstOrNull { it in Game.entries.map { game -> game.id } }
                ?: throw IllegalArgumentException("Game for tags $tags not found")
        } else 467,
        separatedBlitzLinks = if (tags.contains(467)) {
            SeparatedBlitzLinks(
                modLinkLesta = stringAttachedZipsLesta,
                modLinkWG = stringAttachedZipsWG
            )
        } else null,
        blitzHangarModel = blitzHangarInfo?.toModel(),
        micropatchStatus = micropatchStatus?.toModel() ?: MicropatchStatus(
            lesta = false,
            wargaming = false
        ),
        moddedAPKRequired = tags.contains(516),
        sDLC1080p = tags.contains(512),
        sDLC = tags.contains(517),
        unsupportedSight = tags.contains(513),
        updatedAt = run {
            // modified_gmt is parsed as UTC in this fixed pattern and milliseconds are divided by
            // 1000; text that does not match makes parse throw.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(modified_gmt)!!.time / 1000
        },
        modsModel = modsModel.orEmpty()
    )
}
