/*
 * Holds four related colors of one role. @Immutable lets Compose skip recomposition when an equal
 * instance is passed again.
 */
package ru.valronor.common.coreui.compose.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color,
)
