/*
 * Builds the toolbars that sit at the top of screens. Every bar is a Row padded 16dp horizontally
 * and 8dp vertically, with 16dp gaps between children. Each starts with a 48dp icon button filled
 * with colorToolBar and tinted secondary. A Box with weight 1 then takes up the leftover width, so
 * whatever it aligns CenterEnd lands at the right edge. ToolBarMain passes its taps to the
 * caller's callbacks, while the other bars go back through the composition's
 * OnBackPressedDispatcher and hold no state of their own.
 */
package ru.valronor.common.coreui.compose.tool_bar

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valronor.R
import ru.valronor.common.coreui.compose.tools.shimmer
import ru.valronor.common.coreui.compose.ui.colorToolBar
import ru.valronor.feature.coins_page.presentation.goldGradient

/**
 * Each button's onClick calls its callback once per tap, with nothing checked or stored. Profile
 * sits on the left, search on the far right, and bookmarks is pushed against search by the
 * weighted Box.
 */
@Composable
fun ToolBarMain(
    modifier: Modifier = Modifier,
    openProfile: () -> Unit,
    openFavorites: () -> Unit,
    openSearch: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconButton(
            modifier = Modifier.size(48.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.colorToolBar,
                contentColor = MaterialTheme.colorScheme.secondary,
            ),
            onClick = { openProfile() }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_profile),
                contentDescription = null
            )
        }

        // Weight gives this Box all width the fixed children leave. For example, at 360dp: 360 −
        // 32 padding − 48 − 48 − 2×16 spacing = 200dp, and the bookmark button is pinned to its
        // right end.
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            // The align modifier overrides the Box's TopStart contentAlignment for this child,
            // centring it vertically at the end.
            IconButton(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterEnd),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.colorToolBar,
                    contentColor = MaterialTheme.colorScheme.secondary,
                ),
                onClick = { openFavorites() }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_bookmark),
                    contentDescription = null
                )
            }
        }

        IconButton(
            modifier = Modifier.size(48.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.colorToolBar,
                contentColor = MaterialTheme.colorScheme.secondary,
            ),
            onClick = { openSearch() }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null
            )
        }
    }
}

/**
 * Offers no callback, so a tap on the back arrow always goes through the dispatcher found in the
 * composition.
 */
@Composable
fun ToolBarWithBackButton(
    modifier: Modifier = Modifier,
    @StringRes title: Int? = null,
) {
    // The dispatcher is null when no owner is provided in the composition; the safe call in
    // onClick then makes the tap do nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconButton(
            modifier = Modifier.size(48.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.colorToolBar,
                contentColor = MaterialTheme.colorScheme.secondary,
            ),
            onClick = { dispatcher?.onBackPressed() }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null
            )
        }

        // With a null title only the back button is drawn; otherwise the string resource is
        // resolved during composition.
        title?.let {
            Text(
                text = stringResource(it),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 24.sp
            )
        }
    }
}

/**
 * The text is shown exactly as passed. The default "0" is displayed when the caller gives nothing,
 * and any number formatting is up to the caller.
 */
@Composable
fun ToolBarWithCoins(
    modifier: Modifier = Modifier,
    text: String = "0",
) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconButton(
            modifier = Modifier.size(48.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.colorToolBar,
                contentColor = MaterialTheme.colorScheme.secondary,
            ),
            onClick = { dispatcher?.onBackPressed() }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null
            )
        }
        // This Box works as the one in ToolBarMain: it fills the rest of the row and pins the coin
        // pill to the right edge, next to the outer padding.
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier order matters here. The rounded background is drawn first, the 2dp
            // goldGradient border is drawn over the same 30dp shape, and the 12dp padding comes
            // last, so the icon and text sit inside both.
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.colorToolBar,
                        shape = RoundedCornerShape(30.dp)
                    )
                    .align(Alignment.CenterEnd)
                    .border(
                        2.dp,
                        goldGradient,
                        shape = RoundedCornerShape(30.dp)
                    )
                    .padding(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The Row's verticalAlignment is Top, so each child aligns itself CenterVertically
                // to line the icon and the count up on one axis.
                Icon(
                    painter = painterResource(R.drawable.ic_for_coin_icon),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                )
                // The inner Row has no horizontalArrangement, so this Spacer is the only gap
                // between the coin icon and the count.
                Spacer(Modifier.width(10.dp))
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.secondary
                )
            }
        }
    }
}

/**
 * Renders the coin bar with a sample count of "20" so the pill can be checked in the IDE preview.
 */
@Preview
@Composable
fun ToolBarWithCoinsPreview(){
    ToolBarWithCoins(text = "20")
}

/**
 * Keeps the outer Row, back button and weighted Box of ToolBarWithCoins, so switching between the
 * two leaves the back button in place. Only the pill is swapped for a placeholder.
 */
@Composable
fun ToolBarWithCoinsShimmer(
    modifier: Modifier = Modifier,
) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconButton(
            modifier = Modifier.size(48.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.colorToolBar,
                contentColor = MaterialTheme.colorScheme.secondary,
            ),
            onClick = { dispatcher?.onBackPressed() }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null
            )
        }
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder has no content to measure, so it gets a fixed 70×48dp size. It takes
            // the same background colour and right-end alignment as the coin pill, and the shimmer
            // modifier is applied last with 30dp, the value used for the corner radius.
            Box(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.colorToolBar,
                        RoundedCornerShape(30.dp)
                    )
                    .align(Alignment.CenterEnd)
                    .width(70.dp)
                    .height(48.dp)
                    .shimmer(30.dp),
            )
        }
    }
}
