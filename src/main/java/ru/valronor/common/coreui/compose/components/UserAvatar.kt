/*
 * Shows a round avatar whose picture is loaded with Coil's image loader, falling back to the
 * name's first letter. The loaded bitmap is held as Compose state, so the box redraws once it
 * arrives.
 */
package ru.valronor.common.coreui.compose.components

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.imageLoader
import coil.request.ImageRequest

/**
 * A round avatar of [size]: the picture at [avatarUrl], or the first letter of [name] while there
 * is none.
 */
@Composable
fun UserAvatar(
    name: String,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
    size: Dp,
    onClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // Starts at null, so the letter shows first, and the producer runs again whenever avatarUrl
    // changes. A null URL, or a result whose drawable is not a BitmapDrawable, sets the value to
    // null.
    val picture by produceState<ImageBitmap?>(null, avatarUrl) {
        value = avatarUrl?.let { url ->
            val drawable = context.imageLoader.execute(ImageRequest.Builder(context).data(url).build()).drawable
            (drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
        }
    }
    // clip comes before background and clickable, so both the fill and the click ripple are
    // circular. When onClick is null the box is not clickable at all.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.secondaryContainer)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Copied to a local so the null check can smart-cast, which a delegated property does not
        // allow.
        val image = picture
        if (image != null) {
            Image(bitmap = image, contentDescription = name, contentScale = ContentScale.Crop, modifier = Modifier.size(size))
        } else {
            // Uppercases the first character, so "anna" gives "A". An empty name gives an empty
            // label.
            Text(
                text = name.take(1).uppercase(),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
