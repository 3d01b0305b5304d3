/*
 * Draws an icon inside a round Material icon button. The container uses the theme's toolbar color,
 * and the icon uses the given color.
 */
package ru.valronor.common.coreui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.valronor.common.coreui.compose.ui.colorToolBar

/**
 * A round 48 dp button on the toolbar color, its icon tinted [color].
 */
@Composable
fun CircleIconButton(
    icon: Painter,
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Sets a 48 dp box. IconButton's default circular shape turns it into a circle filled with
    // containerColor.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(48.dp),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.colorToolBar,
            contentColor = color,
        ),
    ) {
        // No tint is passed, so the icon takes the button's contentColor. A null description gives
        // it no spoken label.
        Icon(painter = icon, contentDescription = null)
    }
}
