/*
 * A Compose modifier that paints a rounded background in the theme's surfaceVariant color and
 * pulses its opacity without end.
 */
package ru.valronor.common.coreui.compose.tools

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.shimmer(cornerRadius: Dp = 8.dp): Modifier {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Alpha moves linearly from 0.3 to 0.7 over 800 ms, then back again because of Reverse. One
    // full pulse therefore takes 1600 ms, and it repeats forever while the modifier stays in
    // composition.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "alpha",
    )
    // Only the alpha of surfaceVariant is replaced, so its RGB stays the theme's. Reading the
    // animated alpha here makes this modifier recompose on each frame. cornerRadius, 8 dp by
    // default, rounds the painted background.
    return this.background(
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = alpha),
        shape = RoundedCornerShape(cornerRadius),
    )
}
