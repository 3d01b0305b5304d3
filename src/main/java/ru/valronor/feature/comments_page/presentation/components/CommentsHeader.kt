/*
 * Lays out the top bar of the comments screen: a round back button, then a column with a bold
 * one-line heading and, when one is given, the mod title drawn as a chip. The row is padded below
 * the status bar insets, so it stays clear of the status bar even when drawn edge-to-edge. It
 * keeps no state of its own: back presses go straight to the caller's onBack.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.valronor.R
import ru.valronor.common.coreui.compose.components.CircleIconButton
import ru.valronor.common.coreui.compose.ui.chipShape
import ru.valronor.common.coreui.compose.ui.getColorToolBar
import ru.valronor.common.coreui.compose.ui.getTextColor

/**
 * Шапка экрана коментариев
 *
 * Кнопка возврата и заголовок "Комментарии" с подписью мода
 *
 * @param modTitle название мода, отображается чипом под заголовком
 * @param onBack нажатие на кнопку возврата
 */
@Composable
fun CommentsHeader(
    modTitle: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so anything it sets is applied before the full-width
    // fill, the inset padding and the inner padding added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Tinted with the theme's secondary color, not the text color used for the labels.
        CircleIconButton(
            icon = painterResource(R.drawable.ic_arrow_left_line),
            onClick = onBack,
            color = MaterialTheme.colorScheme.secondary
        )
        // Fixed 10 dp gap between the button and the text column.
        Spacer(Modifier.width(10.dp))
        // Weight 1 gives the column all the width left after the button and gap, so long text is
        // cut off with an ellipsis instead of pushing the row past the screen edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading always comes from a string resource, never from modTitle, and is limited
            // to one line.
            Text(
                text = stringResource(R.string.commentsString),
                color = getTextColor(MaterialTheme.colorScheme),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            // A title that is empty or only whitespace hides the chip completely, so no empty
            // padded pill is drawn.
            if (modTitle.isNotBlank()) {
                // The order is clip, then background, then padding. The color fills only the
                // clipped chipShape, and the padding sits inside it. Swapping them would let the
                // color spill outside the shape or push the text against its edge.
                Text(
                    text = modTitle,
                    modifier = Modifier
                        .clip(chipShape)
                        .background(getColorToolBar(MaterialTheme.colorScheme))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = getTextColor(MaterialTheme.colorScheme),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
