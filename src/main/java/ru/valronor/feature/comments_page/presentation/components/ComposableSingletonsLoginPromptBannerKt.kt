/*
 * Holds the single content lambda that LoginPromptBanner hands to AnimatedVisibility, built once
 * and then reused.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.LoginPromptBannerContent

// Shared composable lambda instance used as the login prompt banner content.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$LoginPromptBannerKt` {
    /**
     * The AnimatedVisibilityScope receiver gives this content access to the enter and exit
     * transition in progress.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit =
        composableLambdaInstance(-109994924, false, LoginPromptBannerContent.INSTANCE) as @Composable AnimatedVisibilityScope.() -> Unit
}
