/*
 * Holds four composable lambdas for the comments composer as shared single instances, so callers
 * pass the same object on every recomposition instead of a new lambda each time. Each one is built
 * once, when the object is first accessed, and cast to the slot type its caller expects.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.CommentsComposerFirstContent
import unnamed.CommentsComposerFourthContent
import unnamed.CommentsComposerRowContent
import unnamed.CommentsComposerSecondContent

// Shared composable lambda instances used by the comments composer.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$CommentsComposerKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(402637576, false, CommentsComposerFirstContent.INSTANCE) as @Composable () -> Unit
    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(212168561, false, CommentsComposerSecondContent.INSTANCE) as @Composable () -> Unit
    /**
     * The RowScope receiver means this content can only fill a row slot, where it can use row-only
     * modifiers.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1932659486, false, CommentsComposerRowContent.INSTANCE) as @Composable RowScope.() -> Unit
    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(2667448, false, CommentsComposerFourthContent.INSTANCE) as @Composable () -> Unit
}
