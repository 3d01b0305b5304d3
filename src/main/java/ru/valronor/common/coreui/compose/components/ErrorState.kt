/*
 * Centers an icon, a title, a message and a retry button in a column that fills the space it is
 * given. onRetry runs only when the button is tapped.
 */
package ru.valronor.common.coreui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.valronor.common.coreui.compose.ui.textColor

/**
 * A whole-screen error: icon, title, message and a retry button.
 */
@Composable
fun ErrorState(
    icon: Painter,
    title: String,
    message: String,
    retryLabel: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize comes before padding, so the column takes the full space and its content is
    // inset 24 dp on every side. spacedBy(12.dp, CenterVertically) puts 12 dp between children and
    // centers the group vertically.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative (no description), 48 dp wide and tinted with the theme's
        // secondary color.
        Icon(
            painter = icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.secondary,
            modifier = Modifier.size(48.dp),
        )
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textColor,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // The message uses onSurfaceVariant rather than the title's textColor. Both lines are
        // centered, so wrapped text stays balanced.
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onRetry) {
            Text(text = retryLabel)
        }
    }
}
