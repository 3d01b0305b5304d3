/*
 * Defines the app's light and dark Material color values, plus toolbar, card and text colors that
 * ColorScheme has no slot for. Extension properties pick the light or dark variant of those extras
 * by measuring the scheme's background luminance, so they follow whichever scheme is passed in.
 * Plain functions and JvmName annotations expose the same lookups to callers under distinct JVM
 * names.
 */
package ru.valronor.common.coreui.compose.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Light and Dark values pair by role name, and every value here is ARGB with full alpha.
 */
val OutlineVariantLight = Color(0xFFC2C7CF)

val ScrimLight = Color(0xFF000000)

val InversePrimaryLight = Color(0xFF9ECAFC)

val SurfaceDimLight = Color(0xFFD8DAE0)

val SurfaceBrightLight = Color(0xFFF8F9FF)

val SurfaceContainerLowestLight = Color(0xFFFFFFFF)

val SurfaceContainerLowLight = Color(0xFFF2F3F9)

val SurfaceContainerLight = Color(0xFFECEEF4)

val SurfaceContainerHighLight = Color(0xFFE6E8EE)

val SurfaceContainerHighestLight = Color(0xFFE0E2E8)

val OutlineVariantDark = Color(0xFF42474E)

val ScrimDark = Color(0xFF000000)

val InversePrimaryDark = Color(0xFF33618D)

val SurfaceDimDark = Color(0xFF101418)

val SurfaceBrightDark = Color(0xFF36393E)

val SurfaceContainerLowestDark = Color(0xFF0B0E12)

val SurfaceContainerLowDark = Color(0xFF191C20)

val SurfaceContainerDark = Color(0xFF1D2024)

val SurfaceContainerHighDark = Color(0xFF272A2F)

val SurfaceContainerHighestDark = Color(0xFF32353A)

/**
 * From here on are the core Material roles for the light scheme, followed by their dark
 * counterparts.
 */
val PrimaryLight = Color(0xFF0062A2)

val OnPrimaryLight = Color(0xFFFFFFFF)

val PrimaryContainerLight = Color(0xFFE9F0F7)

val OnPrimaryContainerLight = Color(0xFF001D36)

val SecondaryLight = Color(0xFF525F70)

val OnSecondaryLight = Color(0xFFFFFFFF)

val SecondaryContainerLight = Color(0xFFD6E4F7)

val OnSecondaryContainerLight = Color(0xFF0F1D2A)

val TertiaryLight = Color(0xFF6A5779)

val OnTertiaryLight = Color(0xFFFFFFFF)

val TertiaryContainerLight = Color(0xFFF2DAFF)

val OnTertiaryContainerLight = Color(0xFF241432)

val ErrorLight = Color(0xFFBA1B1B)

val ErrorContainerLight = Color(0xFFFFDAD4)

val OnErrorLight = Color(0xFFFFFFFF)

val OnErrorContainerLight = Color(0xFF410001)

val BackgroundLight = Color(0xFFFDFCFF)

val OnBackgroundLight = Color(0xFF1A1C1E)

val SurfaceLight = Color(0xFFFDFCFF)

val OnSurfaceLight = Color(0xFF1A1C1E)

val SurfaceVariantLight = Color(0xFFE9F0F7)

val OnSurfaceVariantLight = Color(0xFF42474E)

val OutlineLight = Color(0xFF73777F)

val InverseOnSurfaceLight = Color(0xFFF1F0F4)

val InverseSurfaceLight = Color(0xFF2F3033)

val PrimaryDark = Color(0xFF9ACBFF)

val OnPrimaryDark = Color(0xFF003257)

val PrimaryContainerDark = Color(0xFF00497B)

val OnPrimaryContainerDark = Color(0xFFCFE4FF)

val SecondaryDark = Color(0xFFBAC8DB)

val OnSecondaryDark = Color(0xFF243140)

val SecondaryContainerDark = Color(0xFF3B4857)

val OnSecondaryContainerDark = Color(0xFFD6E4F7)

val TertiaryDark = Color(0xFFD5BEE5)

val OnTertiaryDark = Color(0xFF3A2A48)

val TertiaryContainerDark = Color(0xFF514060)

val OnTertiaryContainerDark = Color(0xFFF2DAFF)

val ErrorDark = Color(0xFFFFB4A9)

val ErrorContainerDark = Color(0xFF930006)
val OnErrorDark = Color(0xFF680003)
val OnErrorContainerDark = Color(0xFFFFDAD4)

val BackgroundDark = Color(0xFF1A1C1E)

val OnBackgroundDark = Color(0xFFE2E2E6)

val SurfaceDark = Color(0xFF1A1C1E)

val OnSurfaceDark = Color(0xFFE2E2E6)

val SurfaceVariantDark = Color(0xFF42474E)
val OnSurfaceVariantDark = Color(0xFFC3C7CF)

val OutlineDark = Color(0xFF8C9199)
val InverseOnSurfaceDark = Color(0xFF1A1C1E)

val InverseSurfaceDark = Color(0xFFE2E2E6)

/**
 * Extra colors chosen by the isDark check below rather than read from ColorScheme.
 */
val ColorToolBarLight = Color(0xFFE9F0F7)

val ColorToolBarDark = Color(0xFF252C34)

val ColorCardLight = Color(0xFFE9F0F7)

val ColorCardDark = Color(0xFF252A30)

val ColorTextLight = Color(0xFF2F3033)

val ColorTextDark = Color(0xFFD7E4F5)

/**
 * The toolbar, card and text colors of the scheme in use: the Dark ones on a dark background.
 */
private val ColorScheme.isDark: Boolean get() = background.luminance() < 0.5f

/**
 * isDark tests whether the background luminance is under 0.5. BackgroundDark 0xFF1A1C1E comes to
 * about 0.01, so it counts as dark. BackgroundLight 0xFFFDFCFF comes to about 0.98, so it counts
 * as light. A background of exactly 0.5 counts as light.
 */
val ColorScheme.colorToolBar: Color
    /**
     * Without this name, the getter would compile to getColorToolBar(ColorScheme) and clash on the
     * JVM with the function of that name below.
     */
    @JvmName("colorToolBarOf") get() = if (isDark) ColorToolBarDark else ColorToolBarLight

val ColorScheme.cardColor: Color
    get() = if (isDark) ColorCardDark else ColorCardLight

val ColorScheme.textColor: Color
    /**
     * The default getter name would clash with both getTextColor functions below, which have the
     * same JVM signature.
     */
    @JvmName("textColorOf") get() = if (isDark) ColorTextDark else ColorTextLight

/**
 * Same lookup as colorToolBar, written as a plain function that takes the scheme as an argument.
 */
fun getColorToolBar(colorScheme: ColorScheme): Color = colorScheme.colorToolBar

fun getTextColor(colorScheme: ColorScheme): Color = colorScheme.textColor

/**
 * This is renamed because, as an extension, it compiles to the same getTextColor(ColorScheme)
 * signature as the function above.
 */
@JvmName("textColorOfScheme")
fun ColorScheme.getTextColor(): Color = textColor
