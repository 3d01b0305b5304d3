/*
 * Shows a count beside a small icon in a card-colored pill. A tap anywhere in the padded row calls
 * onClick.
 */
package ru.valronor.common.coreui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.valronor.common.coreui.compose.ui.cardColor
import ru.valronor.common.coreui.compose.ui.pillShape
import ru.valronor.common.coreui.compose.ui.textColor

/**
 * A pill with an icon and a count, such as a comment's likes.
 */
@Composable
fun CountPillButton(
    count: Int,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Surface clips to pillShape, so the ripple of the clickable row inside stays within the
    // pill. The caller's modifier sizes and places the whole pill.
    Surface(shape = pillShape, color = MaterialTheme.colorScheme.cardColor, modifier = modifier) {
        // clickable comes before padding, so the 10 by 4 dp padding is part of the tap area.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon and count share textColor, so they read as one label. The icon is fixed at 16
            // dp and has no spoken description.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textColor,
                modifier = Modifier.size(16.dp),
            )
            // The count is shown as is, with no shortening: 1200 becomes "1200" and 0 becomes "0".
            Text(
                text = count.toString(),
                color = MaterialTheme.colorScheme.textColor,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
