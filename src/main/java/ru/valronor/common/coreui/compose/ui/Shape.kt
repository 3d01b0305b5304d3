/*
 * Builds the app's rounded-corner shapes: a Material 3 Shapes set, plus separate shapes for
 * comment bubbles, pills, chips, cards and the composer surface. All of them draw on a few shared
 * radii.
 */
package ru.valronor.common.coreui.compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Radii are plain floats in dp, turned into Dp with .dp where each shape is built.
 */
private val mediumRadius = 16f
private val largeRadius = 22f
private val extraLargeRadius = 28f
private val tinyRadius = 6f

val appShapes = Shapes(
    extraSmall = RoundedCornerShape(8.dp),
    small = RoundedCornerShape(12.dp),
    medium = RoundedCornerShape(mediumRadius.dp),
    large = RoundedCornerShape(largeRadius.dp),
    extraLarge = RoundedCornerShape(extraLargeRadius.dp),
)

/**
 * A tighter top-start corner than the other three sets one corner of the bubble apart.
 */
val commentBubbleShape: RoundedCornerShape = RoundedCornerShape(
    topStart = tinyRadius.dp,
    topEnd = mediumRadius.dp,
    bottomStart = mediumRadius.dp,
    bottomEnd = mediumRadius.dp,
)

val commentBubbleReplyShape: RoundedCornerShape = RoundedCornerShape(
    topStart = tinyRadius.dp,
    topEnd = mediumRadius.dp,
    bottomStart = mediumRadius.dp,
    bottomEnd = mediumRadius.dp,
)

/**
 * Fifty percent of the shorter side makes both ends fully round at any size.
 */
val pillShape: RoundedCornerShape = RoundedCornerShape(percent = 50)

val cardShape: RoundedCornerShape = RoundedCornerShape(largeRadius.dp)

/**
 * Corners left out default to zero, so only the top edge is rounded.
 */
val composerSurfaceShape: RoundedCornerShape = RoundedCornerShape(
    topStart = extraLargeRadius.dp,
    topEnd = extraLargeRadius.dp,
)

val chipShape: RoundedCornerShape = RoundedCornerShape(percent = 50)
