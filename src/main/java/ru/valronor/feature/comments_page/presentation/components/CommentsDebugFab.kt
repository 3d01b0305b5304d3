/*
 * Draws a draggable debug button over its parent Box; tapping it shows a four-entry menu, and
 * choosing an entry sends that entry's index to the caller. DebugFab first lays out an invisible
 * full-size Box to learn the parent's size. On that first layout it places the button in the
 * bottom-end corner, and it draws nothing else until that position is set. Dragging changes the
 * shared position state, clamped to padded bounds. The menu opens above or below the button
 * depending on which half of the allowed vertical range the button is in. DebugFabButton and
 * DebugMenuItems draw the button and the rows, both colored from the same selected index.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import ru.valronor.R
import ru.valronor.common.coreui.compose.ui.cardShape

@Composable
internal fun BoxScope.DebugFab(
    selectedIndex: Int,
    topPadding: Dp,
    bottomPadding: Dp,
    onSelect: (Int) -> Unit,
) {
    // Order matters: index 0 is the normal mode, and DebugFabButton checks selectedIndex == 0 to
    // choose neutral or error colors.
    val labels = listOf("✓ Normal", "✗ No internet", "✗ Server", "✗ Unknown")
    var isExpanded by remember { mutableStateOf(false) }

    val density = LocalDensity.current
    val fabPx = with(density) { 40.dp.toPx() }
    val edgePaddingPx = with(density) { 12.dp.toPx() }

    // A value of -1 means the button has not been placed yet; the layout callback and the early
    // return below both test it.
    var fabXPx by remember { mutableFloatStateOf(-1f) }
    var fabYPx by remember { mutableFloatStateOf(-1f) }
    var parentWidthPx by remember { mutableFloatStateOf(0f) }
    var parentHeightPx by remember { mutableFloatStateOf(0f) }

    // Tracks the parent size and puts the FAB in the bottom-end corner on first layout
    val fabPositionCallback = remember(fabPx, edgePaddingPx, bottomPadding) {
        { coordinates: androidx.compose.ui.layout.LayoutCoordinates ->
            parentWidthPx = coordinates.size.width.toFloat()
            parentHeightPx = coordinates.size.height.toFloat()
            // The corner is computed only on the first measurement, so a later resize keeps the
            // position the user dragged to, while the parent size still updates every time.
            if (fabXPx < 0f) {
                // For example, a 1080px-wide parent at density 2.75 has fabPx 110 and
                // edgePaddingPx 33, so the button starts at x = 937.
                fabXPx = parentWidthPx - fabPx - edgePaddingPx
                fabYPx = parentHeightPx - fabPx - with(density) { bottomPadding.toPx() } - edgePaddingPx
            }
        }
    }
    Box(
        modifier = Modifier.fillMaxSize().onGloballyPositioned(fabPositionCallback),
    )

    // On the first composition the parent size is still unknown, so nothing is drawn until the
    // callback sets the position and its state write triggers recomposition.
    if (fabXPx < 0f) return

    // topPadding lowers the top limit and bottomPadding raises the bottom limit; horizontally only
    // edgePaddingPx applies.
    val topPaddingPx = with(density) { topPadding.toPx() }
    val bottomPaddingPx = with(density) { bottomPadding.toPx() }
    val maxX = parentWidthPx - fabPx - edgePaddingPx
    val minY = topPaddingPx + edgePaddingPx
    val maxY = parentHeightPx - fabPx - bottomPaddingPx - edgePaddingPx
    // For example, with minY 100 and maxY 1000 the midpoint is 550, so a button at y = 700 opens
    // its menu upward.
    val openUpward = fabYPx > (minY + maxY) / 2f

    // Starts at the button width and is replaced by the measured width of the whole box, which
    // grows when the menu expands.
    var menuWidthPx by remember { mutableFloatStateOf(fabPx) }
    var menuHeightPx by remember { mutableFloatStateOf(fabPx) }

    // The menu is right-aligned with the FAB, kept within the horizontal edges
    val rawMenuX = (fabXPx + fabPx).coerceAtMost(parentWidthPx - edgePaddingPx) - menuWidthPx
    // The left-edge clamp runs last, so when the menu is wider than the space available, keeping
    // it clear of the left edge wins over right alignment.
    val menuX = rawMenuX.coerceAtLeast(edgePaddingPx)
    Box(
        modifier = Modifier
            .align(Alignment.TopStart)
            .offset {
                IntOffset(
                    menuX.roundToInt(),
                    (if (openUpward) fabYPx + fabPx - menuHeightPx else fabYPx).roundToInt(),
                )
            }
            .onGloballyPositioned { coordinates ->
                menuWidthPx = coordinates.size.width.toFloat()
                menuHeightPx = coordinates.size.height.toFloat()
            }
            .pointerInput(edgePaddingPx, maxX, minY, maxY) {
                // Tap and drag detection run as parallel coroutines in one pointerInput, so the
                // same box toggles on tap and moves on drag; the bounds keys restart these
                // detectors when the limits change.
                coroutineScope {
                    launch {
                        detectTapGestures(onTap = { isExpanded = !isExpanded })
                    }
                    launch {
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            fabXPx = (fabXPx + dragAmount.x).coerceIn(edgePaddingPx, maxX)
                            fabYPx = (fabYPx + dragAmount.y).coerceIn(minY, maxY)
                        }
                    }
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // When opening upward, the menu is placed before the button in the Column and expands
            // from its bottom edge, so it grows out from the button.
            if (openUpward) {
                AnimatedVisibility(
                    visible = isExpanded,
                    enter = expandVertically(expandFrom = Alignment.Bottom),
                    exit = shrinkVertically(shrinkTowards = Alignment.Bottom),
                ) {
                    DebugMenuItems(labels, selectedIndex, onSelect)
                }
            }

            DebugFabButton(selectedIndex)

            if (!openUpward) {
                AnimatedVisibility(
                    visible = isExpanded,
                    enter = expandVertically(expandFrom = Alignment.Top),
                    exit = shrinkVertically(shrinkTowards = Alignment.Top),
                ) {
                    DebugMenuItems(labels, selectedIndex, onSelect)
                }
            }
        }
    }
}

@Composable
private fun DebugFabButton(selectedIndex: Int) {
    // The 40dp size matches fabPx, which DebugFab uses for its placement and drag bounds.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(
                if (selectedIndex == 0) MaterialTheme.colorScheme.surfaceContainerHigh
                else MaterialTheme.colorScheme.errorContainer,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_tools_line),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (selectedIndex == 0) MaterialTheme.colorScheme.onSurfaceVariant
            else MaterialTheme.colorScheme.onErrorContainer,
        )
    }
}

@Composable
private fun DebugMenuItems(
    labels: List<String>,
    selectedIndex: Int,
    onIndexSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clip(cardShape)
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row reports its own list position, so callers must keep the index meaning in line
        // with the order of the labels.
        labels.forEachIndexed { idx, label ->
            val isSelected = idx == selectedIndex
            Row(
                modifier = Modifier
                    .clickable { onIndexSelected(idx) }
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An unselected row still gets a transparent 8dp dot, so every label stays at the
                // same horizontal position.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            if (isSelected) MaterialTheme.colorScheme.primary
                            else Color.Transparent,
                        ),
                )
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    color = if (isSelected) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
