/*
 * Draws the input bar at the bottom of a comments screen. Signed-in users get a single-line text
 * field with a send button that slides in; anyone else gets a sign-in button. Only the Content
 * case of CommentsScreenState supplies the reply target and the sign-in flag, so every other state
 * shows the sign-in button and no reply banner. User actions leave only as CommentsEvents through
 * onEvent. The draft text lives inside the composable, not in the screen state, and is cleared
 * after each send.
 */
package ru.valronor.feature.comments_page.presentation.components

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valronor.R
import ru.valronor.common.coreui.compose.ui.cardShape
import ru.valronor.common.coreui.compose.ui.pillShape
import ru.valronor.feature.comments_page.presentation.CommentsEvents
import ru.valronor.feature.comments_page.presentation.CommentsScreenState

@Composable
fun CommentsComposer(
    state: CommentsScreenState,
    onEvent: (CommentsEvents) -> Unit,
    modifier: Modifier = Modifier
) {
    // The safe cast gives null for any non-Content state, which then makes replyTo null and
    // isAuthorized false below.
    val content = state as? CommentsScreenState.Content
    val view = LocalView.current

    val replyTo = content?.replyTo

    // Held with remember, so the draft survives recomposition but not leaving the composition or a
    // configuration change. The screen state only sees the text when SendComment carries it.
    var text by remember { mutableStateOf("") }

    val isAuthorized = content?.isAuthorized ?: false

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(
            visible = replyTo != null,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The null check is needed for the smart cast. During the exit animation replyTo is
            // already null, so the strip disappears at once while the shrink runs.
            if (replyTo != null) {
                ReplyStrip(
                    author = replyTo.userName,
                    onClose = { onEvent(CommentsEvents.CancelReply) }
                )
            }
        }

        if (isAuthorized) {
            // isBlank treats whitespace-only input as empty, so "   " keeps the send slot
            // collapsed and the button disabled.
            val isEmpty = text.isBlank()

            val focusRequester = remember { FocusRequester() }
            val keyboard = LocalSoftwareKeyboardController.current

            // Focus the input and show the keyboard when a reply target is chosen
            LaunchedEffect(replyTo) {
                if (replyTo != null) {
                    focusRequester.requestFocus()
                    keyboard?.show()
                }
            }

            // The target of 58dp is the button's 10dp start padding plus its 48dp size. A damping
            // ratio of 0.75 lets the spring overshoot slightly before it settles, both when the
            // slot opens and when it closes to 0dp.
            val slotWidth by animateDpAsState(
                targetValue = if (isEmpty) 0.dp else 58.dp,
                animationSpec = spring(
                    dampingRatio = 0.75f,
                    stiffness = 500f
                ),
                label = "sendSlot"
            )

            // The text field has weight 1f and takes whatever width the slot leaves. As slotWidth
            // animates, the field narrows or widens in step.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                TextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    placeholder = {
                        Text(text = stringResource(R.string.commentPlaceholder))
                    },
                    shape = RoundedCornerShape(24.dp),
                    colors = TextFieldDefaults.colors(
                        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    singleLine = true
                )

                // clipToBounds hides whatever part of the button falls outside the narrow slot
                // while it animates. CenterEnd keeps the button against the right edge as the slot
                // widens.
                Box(
                    modifier = Modifier
                        .width(slotWidth)
                        .height(48.dp)
                        .clipToBounds(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Steps run in order: haptic tick, then the event with the current untrimmed
                    // text, then clearing the draft. Clearing makes isEmpty true again, which
                    // disables the button and collapses the slot back to 0dp.
                    IconButton(
                        onClick = {
                            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                            onEvent(CommentsEvents.SendComment(text))
                            text = ""
                        },
                        enabled = !isEmpty,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.send_plane_line),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            }
        } else {
            // Signed-out users never see the text field, so no draft can be typed. The login flow
            // is left entirely to whoever handles OnLoginClick.
            Button(
                onClick = { onEvent(CommentsEvents.NavigateToLogin) },
                modifier = Modifier
                    .fillMaxWidth(),
                shape = pillShape,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                Text(text = stringResource(R.string.signInToComment))
            }
        }
    }
}

/**
 * Draws the banner naming the comment author being replied to, with a close button that reports
 * back through onClose.
 */
@Composable
fun ReplyStrip(
    author: String,
    onClose: () -> Unit
) {
    val view = LocalView.current

    // Wraps onClose so that closing the banner gives the same CONTEXT_CLICK haptic as sending a
    // comment.
    val onCloseWithHaptic = {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        onClose()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.reply_line),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // The replyTo string resource takes the author name as its format argument. weight(1f)
        // lets the text fill the remaining width, which keeps the close button pinned at the end
        // of the row.
        Text(
            text = stringResource(R.string.replyTo, author),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.weight(1f)
        )
        IconButton(onClick = onCloseWithHaptic, modifier = Modifier.size(24.dp)) {
            Icon(
                painter = painterResource(R.drawable.close_line),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
