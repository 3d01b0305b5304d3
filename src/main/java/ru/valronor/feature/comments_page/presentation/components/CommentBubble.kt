/*
 * Renders one comment as a card with avatar, author name, optional role pill, time, text bubble
 * and like/dislike counters, and lets the user drag the card left to trigger a reply. Drag
 * callbacks write a raw pixel offset; on release that offset is handed to an Animatable that
 * springs back to zero, and isSettling picks which of the two drives the card's position. While
 * dragging, light haptic ticks mark quarter steps of the threshold, and one stronger vibration
 * marks crossing it. The shared activeSwipeId holds this bubble's replyId from drag start until
 * the card has settled. RolePill maps a role to a color pair and a localized label.
 */
package ru.valronor.feature.comments_page.presentation.components

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ru.valronor.R
import ru.valronor.common.coreui.compose.components.CountPillButton
import ru.valronor.common.coreui.compose.components.UserAvatar
import ru.valronor.common.coreui.compose.ui.cardShape
import ru.valronor.common.coreui.compose.ui.chipShape
import ru.valronor.common.coreui.compose.ui.cardColor
import ru.valronor.common.coreui.compose.ui.commentBubbleReplyShape
import ru.valronor.common.coreui.compose.ui.commentBubbleShape
import ru.valronor.common.coreui.compose.ui.textColor
import ru.valronor.feature.comments_page.domain.model.CommentRole
import ru.valronor.feature.comments_page.domain.model.CommentUiModel

/**
 * A reply icon sits behind the card and fades and grows as the card moves left. replyId is what
 * gets stored in activeSwipeId and passed to onReply; when it is null, onReply receives comment.id
 * instead. Votes reach onLike or onDislike only when isAuthorized is true; otherwise every vote
 * press calls onUnauthorizedVote.
 */
@Composable
fun CommentBubble(
    comment: CommentUiModel,
    isReply: Boolean,
    replyId: Int?,
    isAuthorized: Boolean,
    onUnauthorizedVote: () -> Unit,
    activeSwipeId: MutableState<Int?>,
    onReply: (Int, String) -> Unit,
    onLike: (Int) -> Unit,
    onDislike: (Int) -> Unit,
    onProfile: (Int) -> Unit,
    onTap: (CommentUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = if (isReply) commentBubbleReplyShape else commentBubbleShape
    val avatarSize = if (isReply) 32.dp else 40.dp

    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val haptic = LocalHapticFeedback.current
    val view = LocalView.current
    val context = LocalContext.current
    // On API 31 and later the vibrator comes from VibratorManager's default vibrator, earlier from
    // the deprecated VIBRATOR_SERVICE. Either path can yield null, and the threshold feedback then
    // falls back to a view haptic. It is keyed on context, so it is looked up again only if the
    // context changes.
    val vibrator = remember(context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    // The reply threshold, 72dp converted to pixels; at a density of 2.0 this is 144 px.
    val swipeThresholdPx = remember(density) { with(density) { 72.dp.toPx() } }
    // Last drag step that produced a haptic tick, -1 when none yet
    val lastHapticStep = remember { mutableStateOf(-1) }
    // Raw offset written by the drag handler, always kept within [-1.8 × threshold, 0], so the
    // card can move only to the left.
    val dragOffsetPx = remember { mutableFloatStateOf(0f) }
    // Used only while settling. It is snapped to the released offset before animating, so the
    // spring starts where the finger left the card.
    val snapBack = remember { Animatable(0f) }
    // True only while the spring runs; it decides whether currentOffset reads the animation or the
    // raw drag value.
    val isSettling = remember { mutableStateOf(false) }
    // The running settle coroutine, if any; a new drag cancels it and takes over the card.
    val settleJob = remember { mutableStateOf<Job?>(null) }
    // Makes the heavy vibration fire once per crossing. It is re-armed when the drag falls back
    // under the threshold or ends.
    val wasPastThreshold = remember { mutableStateOf(false) }

    // Read during composition, so each drag step or animation frame recomposes and moves the card.
    val currentOffset = if (isSettling.value) snapBack.value else dragOffsetPx.floatValue
    // How far the card has moved as a fraction of the threshold, clamped to 0..1. With a 144 px
    // threshold, an offset of -108 gives 0.75, and anything past -144 stays at 1.
    val replyIconState = (-currentOffset / swipeThresholdPx).coerceIn(0f, 1f)

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Drawn before the card, so the card covers it until it slides away. Alpha follows the
        // fraction, and scale runs from 0.5 to 1.0, so 0.75 gives a scale of 0.875.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 8.dp)
                .size(32.dp)
                .alpha(replyIconState)
                .scale(0.5f + 0.5f * replyIconState)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.reply_line),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.textColor,
            )
        }

        // The offset lambda applies the shift at layout time. Clipping before clickable keeps the
        // ripple inside cardShape. pointerInput comes before the padding modifiers, so the drag
        // area also covers the 50dp reply indent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(currentOffset.roundToInt(), 0) }
                .clip(cardShape)
                .clickable {
                    // A key-tap haptic plays before the comment is passed to onTap.
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    onTap(comment)
                }
                .pointerInput(Unit) {
                    // The detector starts a drag only after the pointer moves past touch slop
                    // horizontally. onDragStart resets all per-gesture state, and clearing
                    // isSettling makes the card follow the raw offset again.
                    detectHorizontalDragGestures(
                        onDragStart = {
                            settleJob.value?.cancel()
                            if (isSettling.value) dragOffsetPx.floatValue = snapBack.value
                            activeSwipeId.value = replyId
                            wasPastThreshold.value = false
                            isSettling.value = false
                            lastHapticStep.value = -1
                        },
                        onDragEnd = {
                            val capturedOffset = dragOffsetPx.floatValue
                            when {
                                // Released at or past the threshold. The reply is reported right
                                // away, and the card then springs back like a short drag.
                                capturedOffset <= -swipeThresholdPx -> {
                                    onReply(replyId ?: comment.id, comment.authorName)
                                    settleJob.value = scope.launch {
                                        // snapTo runs before isSettling is set, so when the source
                                        // switches, the first animated frame shows the same
                                        // position as the last drag frame.
                                        snapBack.snapTo(capturedOffset)
                                        isSettling.value = true
                                        // A damping ratio of 0.6 is below 1, so the spring
                                        // overshoots zero slightly before resting.
                                        snapBack.animateTo(
                                            0f,
                                            spring(dampingRatio = 0.6f, stiffness = 400f)
                                        )
                                        // The raw offset is zeroed before isSettling goes false,
                                        // so switching back to it shows 0 and not the old release
                                        // position.
                                        dragOffsetPx.floatValue = 0f
                                        isSettling.value = false
                                        // activeSwipeId is cleared only if it still holds this
                                        // bubble's id, so a newer swipe recorded there is not
                                        // erased.
                                        if (activeSwipeId.value == replyId) activeSwipeId.value = null
                                    }
                                }
                                // Released without moving, so there is nothing to animate and only
                                // the active id is released.
                                capturedOffset == 0f -> {
                                    if (activeSwipeId.value == replyId) activeSwipeId.value = null
                                }
                                else -> {
                                    // Released short of the threshold: the card springs back
                                    // without a reply.
                                    settleJob.value = scope.launch {
                                        snapBack.snapTo(capturedOffset)
                                        isSettling.value = true
                                        snapBack.animateTo(
                                            0f,
                                            spring(dampingRatio = 0.6f, stiffness = 400f)
                                        )
                                        dragOffsetPx.floatValue = 0f
                                        isSettling.value = false
                                        if (activeSwipeId.value == replyId) activeSwipeId.value = null
                                    }
                                }
                            }
                            wasPastThreshold.value = false
                        },
                        onDragCancel = {
                            if (activeSwipeId.value == replyId) activeSwipeId.value = null
                            val capturedOffset = dragOffsetPx.floatValue
                            settleJob.value = scope.launch {
                                // A cancelled drag releases activeSwipeId at once, then settles
                                // the same way as a release. Here wasPastThreshold is reset only
                                // after the animation finishes.
                                snapBack.snapTo(capturedOffset)
                                isSettling.value = true
                                snapBack.animateTo(
                                    0f,
                                    spring(dampingRatio = 0.6f, stiffness = 400f)
                                )
                                dragOffsetPx.floatValue = 0f
                                isSettling.value = false
                                wasPastThreshold.value = false
                            }
                        },
                        onHorizontalDrag = { change, dragAmount ->
                            val newOffset = (dragOffsetPx.floatValue + dragAmount)
                                .coerceIn(-swipeThresholdPx * 1.8f, 0f)
                            dragOffsetPx.floatValue = newOffset
                            val step = (-newOffset / swipeThresholdPx * 4).toInt().coerceIn(0, 4)
                            if (step != lastHapticStep.value) {
                                // Steps are whole quarters of the threshold: -80 px over 144 px
                                // gives 2.22, so step 2. Ticks play only for steps 1 to 3, moving
                                // either way. Step 0 and step 4 (at or past the threshold) are
                                // recorded silently, leaving the crossing to the heavy vibration.
                                if (step in 1..3) {
                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                }
                                // The step is recorded even without a tick, so the same step never
                                // ticks twice in a row.
                                lastHapticStep.value = step
                            }
                            val nowPast = -newOffset >= swipeThresholdPx
                            if (nowPast && !wasPastThreshold.value) {
                                // Set first, so later drag events past the threshold do not
                                // vibrate again.
                                wasPastThreshold.value = true
                                // API 29 and later use the predefined heavy click; older versions
                                // use a 40 ms one-shot at default amplitude.
                                val effect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
                                } else {
                                    VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE)
                                }
                                if (vibrator != null) {
                                    vibrator.vibrate(effect)
                                } else {
                                    // Without a vibrator, a long-press view haptic stands in for
                                    // the vibration effect.
                                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                }
                            } else if (!nowPast) {
                                // Dropping back under the threshold re-arms the heavy vibration
                                // for the next crossing.
                                wasPastThreshold.value = false
                            }
                            change.consume()
                        }
                    )
                }
                .padding(start = if (isReply) 50.dp else 0.dp)
                .padding(horizontal = 4.dp, vertical = 3.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A blank avatar URL is passed as null, and tapping the avatar opens the author's
                // profile by authorId.
                UserAvatar(
                    name = comment.authorName,
                    avatarUrl = comment.authorAvatar.takeIf { it.isNotBlank() },
                    modifier = Modifier.padding(top = 2.dp),
                    size = avatarSize,
                    onClick = { onProfile(comment.userId) }
                )
                Spacer(Modifier.width(10.dp))

                // weight(1f) gives the text column all the width left after the avatar and the
                // 10dp spacer.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.padding(start = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A blank author name shows an ellipsis, and replies use a 13sp name
                        // instead of 14sp.
                        Text(
                            text = comment.authorName.ifBlank { "…" },
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.textColor,
                            fontSize = if (isReply) 13.sp else 14.sp,
                        )
                        // The pill appears only when the comment has a role.
                        comment.role?.let { RolePill(role = it) }
                    }
                    // The time line is omitted entirely when the formatted time is blank.
                    if (comment.formattedTime.isNotBlank()) {
                        Text(
                            text = comment.formattedTime,
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.padding(start = 2.dp, top = 2.dp)
                        )
                    }

                    // Replies and top-level comments use different bubble shapes, chosen at the
                    // top of the function.
                    Surface(
                        shape = shape,
                        color = MaterialTheme.colorScheme.cardColor,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp)
                    ) {
                        Text(
                            text = comment.text,
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                        )
                    }

                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Like and dislike counters share the same gating: the id reaches the vote
                        // callback only when isAuthorized is true.
                        CountPillButton(
                            count = comment.likes,
                            icon = painterResource(R.drawable.thumb_up_line),
                            onClick = { if (isAuthorized) onLike(comment.id) else onUnauthorizedVote() }
                        )
                        CountPillButton(
                            count = comment.dislikes,
                            icon = painterResource(R.drawable.thumb_down_line),
                            onClick = { if (isAuthorized) onDislike(comment.id) else onUnauthorizedVote() }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun RolePill(role: CommentRole) {
    // DEV and PREMIUM share the tertiary container colors, so only their labels tell them apart.
    val (bg, fg) = when (role) {
        CommentRole.AUTHOR -> MaterialTheme.colorScheme.primary to MaterialTheme.colorScheme.onPrimary
        CommentRole.DEV -> MaterialTheme.colorScheme.tertiaryContainer to MaterialTheme.colorScheme.onTertiaryContainer
        CommentRole.MOD -> MaterialTheme.colorScheme.secondaryContainer to MaterialTheme.colorScheme.onSecondaryContainer
        CommentRole.PREMIUM -> MaterialTheme.colorScheme.tertiaryContainer to MaterialTheme.colorScheme.onTertiaryContainer
    }
    val label = when (role) {
        CommentRole.AUTHOR -> stringResource(R.string.comments_role_author)
        CommentRole.DEV -> stringResource(R.string.comments_role_dev)
        CommentRole.MOD -> stringResource(R.string.comments_role_mod)
        CommentRole.PREMIUM -> stringResource(R.string.comments_role_premium)
    }
    // Clipping comes before the background, so the color fills only the chip shape, and padding
    // comes after it, so the space sits inside the colored area.
    Text(
        text = label,
        style = MaterialTheme.typography.labelSmall,
        fontWeight = FontWeight.SemiBold,
        color = fg,
        modifier = Modifier
            .clip(chipShape)
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 4.dp)
    )
}
