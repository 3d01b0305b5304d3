/*
 * Shows or hides the login prompt with a vertical slide paired with a fade, driven only by the
 * visible flag. Its content comes from the shared singleton lambda.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import unnamed.SlideOffsetLambda

@Composable
fun LoginPromptBanner(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Enter and exit use separate offset lambdas, and each slide is added to a fade so both run
    // together.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = SlideOffsetLambda(28)) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = SlideOffsetLambda(29)) + fadeOut(),
        content = `ComposableSingletons$LoginPromptBannerKt`.lambda_1,
    )
}
