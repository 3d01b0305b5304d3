/*
 * Wraps Compose content in a Material 3 theme whose colour scheme follows the system dark-theme
 * setting. Each colour role set here comes from the matching Light or Dark constant in the common
 * coreui compose ui package. Roles not named keep the defaults that lightColorScheme or
 * darkColorScheme supply. Content inside reads the chosen colours through MaterialTheme.
 */
package ru.valronor.feature.coins_page.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import ru.valronor.common.coreui.compose.ui.*

/**
 * The app's Compose theme: the light or the dark colours of common/coreui/compose/ui, as the
 * night mode of the configuration says.
 */
@Composable
fun RootApplicationTheme(content: @Composable () -> Unit) {
    // The setting is read on each composition, so the scheme matches the night mode in effect at
    // that time.
    val colorScheme = if (isSystemInDarkTheme()) {
        darkColorScheme(
            primary = PrimaryDark, onPrimary = OnPrimaryDark, primaryContainer = PrimaryContainerDark,
            onPrimaryContainer = OnPrimaryContainerDark, secondary = SecondaryDark, onSecondary = OnSecondaryDark,
            secondaryContainer = SecondaryContainerDark, onSecondaryContainer = OnSecondaryContainerDark,
            error = ErrorDark, onError = OnErrorDark, background = BackgroundDark, onBackground = OnBackgroundDark,
            surface = SurfaceDark, onSurface = OnSurfaceDark, surfaceVariant = SurfaceVariantDark,
            onSurfaceVariant = OnSurfaceVariantDark, outline = OutlineDark,
        )
    } else {
        lightColorScheme(
            primary = PrimaryLight, onPrimary = OnPrimaryLight, primaryContainer = PrimaryContainerLight,
            onPrimaryContainer = OnPrimaryContainerLight, secondary = SecondaryLight, onSecondary = OnSecondaryLight,
            secondaryContainer = SecondaryContainerLight, onSecondaryContainer = OnSecondaryContainerLight,
            error = ErrorLight, onError = OnErrorLight, background = BackgroundLight, onBackground = OnBackgroundLight,
            surface = SurfaceLight, onSurface = OnSurfaceLight, surfaceVariant = SurfaceVariantLight,
            onSurfaceVariant = OnSurfaceVariantLight, outline = OutlineLight,
        )
    }
    // Only colours are set; typography and shapes stay at MaterialTheme's defaults.
    MaterialTheme(colorScheme = colorScheme, content = content)
}
