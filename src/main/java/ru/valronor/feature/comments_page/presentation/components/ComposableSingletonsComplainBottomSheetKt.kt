/*
 * Provides two row-scoped composable lambdas for the complaint bottom sheet, each created once and
 * shared so every recomposition passes the same instance.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.ComplainBottomSheetFirstRow
import unnamed.ComplainBottomSheetSecondRow

// Shared composable lambda instances used by the complaint bottom sheet.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ComplainBottomSheetKt` {
    /**
     * Both lambdas pass false as the tracked flag and take a RowScope receiver, so they fit only
     * row content slots.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-8661927, false, ComplainBottomSheetFirstRow.INSTANCE) as @Composable RowScope.() -> Unit
    internal val lambda_2: @Composable RowScope.() -> Unit =
        composableLambdaInstance(1932027394, false, ComplainBottomSheetSecondRow.INSTANCE) as @Composable RowScope.() -> Unit
}
