/*
 * Shows the comments screen's content state as one scrolling list of root comments, each followed
 * by its replies, and hosts the context menu and complaint sheet that open from a bubble. Vote,
 * reply, edit, delete and report actions are sent to the caller as CommentsEvents through onEvent.
 * The comment whose menu or complaint sheet is open is held in local state, and each overlay
 * clears that state when it closes. The list also scrolls up when the keyboard grows, asks for
 * more comments when its last item is visible, and scrolls to a root comment whose id arrives in
 * scrollTo.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valronor.feature.comments_page.domain.model.CommentUiModel
import ru.valronor.feature.comments_page.presentation.CommentsEvents
import ru.valronor.feature.comments_page.presentation.CommentsScreenState

@Composable
internal fun CommentsContent(
    state: CommentsScreenState.Content,
    topInset: Dp,
    bottomInset: Dp,
    scrollTo: Int?,
    onEvent: (CommentsEvents) -> Unit,
    onUnauthorizedVote: () -> Unit,
) {
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // Last seen keyboard height in pixels, so only growth scrolls: going from 0 to 300 scrolls the
    // list by 300, while dropping back to 0 scrolls nothing and only resets the baseline.
    var currentIme by remember { mutableIntStateOf(0) }
    val imeBottom = WindowInsets.ime.getBottom(density)
    LaunchedEffect(imeBottom) {
        if (imeBottom > currentIme) listState.animateScrollBy((imeBottom - currentIme).toFloat())
        currentIme = imeBottom
    }

    val clipboard = LocalClipboardManager.current
    // One nullable Int shared by every CommentBubble in the list.
    val bubbleState = remember { mutableStateOf<Int?>(null) }
    val menuComment = remember { mutableStateOf<CommentUiModel?>(null) }
    val complainComment = remember { mutableStateOf<CommentUiModel?>(null) }

    // Keyed on onEvent, so the same lambda instances are reused across recompositions until the
    // handler itself changes.
    val onVote = remember(onEvent) { { comment: CommentUiModel, isUpvote: Boolean -> onEvent(CommentsEvents.VoteComment(comment, isUpvote)) } }
    val onReply = remember(onEvent) { { comment: CommentUiModel -> onEvent(CommentsEvents.StartReply(comment)) } }
    val onEdit = remember(onEvent) { { comment: CommentUiModel -> onEvent(CommentsEvents.EditComment(comment)) } }
    val onDelete = remember(onEvent) { { comment: CommentUiModel -> onEvent(CommentsEvents.DeleteComment(comment)) } }
    val onOpenMenu = remember { { comment: CommentUiModel -> menuComment.value = comment } }

    // Roots and their replies flattened into one list for the LazyColumn
    val allItems = remember(state.comments) {
        state.comments.flatMapIndexed { rootIndex, root ->
            val peerSpacing = if (rootIndex == 0) 0.dp else 6.dp
            buildList<FlatItem> {
                add(FlatItem.Root(root, peerSpacing))
                root.children.forEach { add(FlatItem.Reply(it, root.id)) }
            }
        }
    }
    val reachedEnd by remember(state.comments) {
        derivedStateOf {
            // -1 when nothing is laid out. With 10 items, showing index 9 makes reachedEnd true.
            // Being derived state, it changes only when it flips, so the effect below sends
            // LoadMore once per arrival at the end rather than on every scroll frame.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            state.comments.isNotEmpty() && lastVisible >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(reachedEnd) {
        if (reachedEnd) onEvent(CommentsEvents.LoadMore)
    }

    LaunchedEffect(scrollTo) {
        val commentId = scrollTo ?: return@LaunchedEffect
        // Only roots are matched, so an id that belongs to a reply, or to no loaded comment,
        // causes no scroll.
        val idx = allItems.indexOfFirst { item -> item is FlatItem.Root && item.comment.id == commentId }
        if (idx >= 0) listState.animateScrollToItem(idx)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 8.dp + topInset,
            end = 16.dp,
            bottom = 8.dp + bottomInset,
        ),
    ) {
        items(
            items = allItems,
            key = { item -> item.comment.id },
        ) { item ->
            CommentBubble(
                item.comment,
                item is FlatItem.Reply,
                (item as? FlatItem.Reply)?.parentId,
                state.isAuthorized,
                onUnauthorizedVote,
                bubbleState,
                onVote,
                onReply,
                onEdit,
                onDelete,
                onOpenMenu,
                Modifier.padding(top = item.topPadding),
            )
        }
    }

    menuComment.value?.let { comment ->
        val isAuthor = state.currentUserId != null && comment.userId == state.currentUserId
        // Every menu action clears menuComment, which closes the menu. The complain action also
        // passes the comment to complainComment, which opens the complaint sheet.
        CommentContextMenu(
            comment,
            isAuthor,
            state.isAuthorized,
            { onVote(comment, true); menuComment.value = null },
            {
                clipboard.setText(AnnotatedString(comment.content))
                menuComment.value = null
            },
            { complainComment.value = comment; menuComment.value = null },
            { onEvent(CommentsEvents.DeleteComment(comment)); menuComment.value = null },
            { menuComment.value = null },
        )
    }

    complainComment.value?.let { comment ->
        ComplainBottomSheet(
            comment.authorName,
            { reason ->
                onEvent(CommentsEvents.ReportComment(comment, reason))
                // Clearing the comment after sending the report closes the sheet; dismissing it
                // closes the sheet without sending anything.
                complainComment.value = null
            },
            { complainComment.value = null },
        )
    }
}
