/*
 * Shows a bottom sheet of actions for one comment and picks which rows appear from the
 * authorization and ownership flags. Every row is drawn by one private composable. A tap gives
 * haptic feedback, runs the row's callback and then onDismiss, so the sheet closes after any
 * choice.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valronor.common.coreui.compose.components.BottomSheetDialog
import ru.valronor.common.coreui.compose.ui.getTextColor
import ru.valronor.feature.comments_page.R
import ru.valronor.feature.comments_page.domain.model.CommentUiModel

/**
 * At least the copy row is always shown, so the sheet is never empty.
 */
@Composable
fun CommentContextMenu(
    comment: CommentUiModel,
    isOwnComment: Boolean,
    isAuthorized: Boolean,
    onReply: () -> Unit,
    onCopy: () -> Unit,
    onComplain: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheetDialog(onDismiss = onDismiss) {
        // Replying needs a signed-in user, so guests don't see this row.
        if (isAuthorized) {
            ContextMenuAction(
                text = stringResource(R.string.reply_button),
                painter = painterResource(R.drawable.ic_reply),
                onClick = {
                    onReply()
                    onDismiss()
                },
            )
        }

        ContextMenuAction(
            text = stringResource(R.string.copy_comment),
            painter = painterResource(R.drawable.ic_copy),
            onClick = {
                onCopy()
                onDismiss()
            },
        )

        // Complaining needs a signed-in user and another person's comment. For example,
        // isAuthorized true with isOwnComment false shows the row; if both are true, the row is
        // hidden.
        if (isAuthorized && !isOwnComment) {
            ContextMenuAction(
                text = stringResource(R.string.complain_button),
                painter = painterResource(R.drawable.ic_complain),
                onClick = {
                    onComplain()
                    onDismiss()
                },
            )
        }

        // Delete checks only ownership, not isAuthorized. It is tinted with the theme's error
        // color.
        if (isOwnComment) {
            ContextMenuAction(
                text = stringResource(R.string.delete),
                painter = painterResource(R.drawable.ic_delete),
                color = MaterialTheme.colorScheme.error,
                onClick = {
                    onDelete()
                    onDismiss()
                },
            )
        }
    }
}

/**
 * Draws one full-width, tappable row whose icon and label share a single tint, which by default is
 * the theme text color.
 */
@Composable
private fun ContextMenuAction(
    text: String,
    painter: Painter,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.getTextColor(),
    // HapticFeedbackConstants value performed on click
    hapticFeedback: Int = 3,
) {
    // The host View is used to perform the haptic feedback given as an Int constant.
    val view = LocalView.current

    // clickable comes before padding in the modifier chain, so the padded area is also part of the
    // tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                view.performHapticFeedback(hapticFeedback)
                onClick()
            })
            .padding(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the Text beside it gives the label.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = color,
        )
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
