/*
 * Keeps one shared lambda for a comments lazy list item, created once on first access and reused
 * on every recomposition.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.CommentsContentItem

// Shared composable lambda instance used by the comments list.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$CommentsContentKt` {
    /**
     * The LazyItemScope receiver ties this content to a lazy list item.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(1955986260, false, CommentsContentItem.INSTANCE) as @Composable LazyItemScope.() -> Unit
}
