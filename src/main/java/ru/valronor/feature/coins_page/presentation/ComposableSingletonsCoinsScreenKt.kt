/*
 * Holds the coins screen's composable lambdas as single shared instances, each built once when the
 * object is first accessed. Every field passes a fixed integer key, false for the tracked flag,
 * and a prebuilt lambda object to composableLambdaInstance. It then casts the result to the
 * function type its caller invokes. The first type parameter is what the lambda receives: a
 * LazyItemScope for list items, a RowScope for row content, a String, or PaddingValues. The
 * Compose runtime passes the Composer and the trailing Int on each call. Because the instances are
 * shared, callers can pass the same objects on every recomposition instead of creating new
 * lambdas.
 */
package ru.valronor.feature.coins_page.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.CoinsScreenLambda1
import unnamed.CoinsScreenLambda2
import unnamed.CoinsScreenLambda3
import unnamed.CoinsScreenLambda4
import unnamed.CoinsScreenLambda5
import unnamed.CoinsScreenLambda6
import unnamed.CoinsScreenLambda7
import unnamed.CoinsScreenLambda8
import unnamed.CoinsScreenLambda9
import unnamed.CoinsScreenLambda10
import unnamed.CoinsScreenLambda11
import unnamed.CoinsScreenLambda12
import unnamed.CoinsScreenLambda14
import unnamed.CoinsScreenLambda15
import unnamed.CoinsScreenLambda16
import unnamed.CoinsScreenLambda17
import unnamed.CoinsScreenLambda18
import unnamed.CoinsScreenLambda19
import unnamed.CoinsScreenLambda20
import unnamed.CoinsScreenLambda21

/**
 * The name contains a dollar sign, so it is written in backticks; code that reads these fields
 * must use the same quoted name.
 */
object `ComposableSingletons$CoinsScreenKt` {
    /**
     * The key identifies this lambda to the composer; the keys of all twenty-one fields differ
     * from one another.
     */
    internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1175099293,
        false,
        CoinsScreenLambda1.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1396953499,
        false,
        CoinsScreenLambda2.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -2036100427,
        false,
        CoinsScreenLambda3.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -2059016211,
        false,
        CoinsScreenLambda4.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    /**
     * Takes a String argument instead of a scope receiver, with the Composer and Int after it.
     */
    internal val lambda_5: Function3<String, Composer, Int, Unit> = composableLambdaInstance(
        -1444297351,
        false,
        CoinsScreenLambda5.INSTANCE
    ) as Function3<String, Composer, Int, Unit>
    /**
     * A RowScope receiver lets the lambda body use row-only modifiers when it is passed as the
     * content of a row.
     */
    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1330245858,
        false,
        CoinsScreenLambda6.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_7: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        998240732,
        false,
        CoinsScreenLambda7.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_8: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        599527965,
        false,
        CoinsScreenLambda8.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_9: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        200815198,
        false,
        CoinsScreenLambda9.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_10: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -679197924,
        false,
        CoinsScreenLambda10.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
    /**
     * Takes no receiver, only the Composer and Int; lambda_11 and lambda_13 are the two fields
     * built from CoinsScreenLambda11, each from a named member instead of an INSTANCE field.
     */
    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1638221583,
        false,
        CoinsScreenLambda11.lambda11
    ) as Function2<Composer, Int, Unit>
    internal val lambda_12: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        103061358,
        false,
        CoinsScreenLambda12.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
    internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(
        111982618,
        false,
        CoinsScreenLambda11.lambda13
    ) as Function2<Composer, Int, Unit>
    internal val lambda_14: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1187184508,
        false,
        CoinsScreenLambda14.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    /**
     * The Function4 form adds an Int before the Composer, the shape of LazyListScope items content
     * that receives an index along with its LazyItemScope.
     */
    internal val lambda_15: Function4<LazyItemScope, Int, Composer, Int, Unit> = composableLambdaInstance(
        -2040348209,
        false,
        CoinsScreenLambda15.INSTANCE
    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
    internal val lambda_16: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1189229563,
        false,
        CoinsScreenLambda16.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_17: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -893321796,
        false,
        CoinsScreenLambda17.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_18: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1319094141,
        false,
        CoinsScreenLambda18.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_19: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -763457218,
        false,
        CoinsScreenLambda19.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_20: Function4<LazyItemScope, Int, Composer, Int, Unit> = composableLambdaInstance(
        -1600959347,
        false,
        CoinsScreenLambda20.INSTANCE
    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
    /**
     * Receives PaddingValues, the shape of a content slot that is handed inner padding, such as
     * Scaffold's.
     */
    internal val lambda_21: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        -1758337041,
        false,
        CoinsScreenLambda21.INSTANCE
    ) as Function3<PaddingValues, Composer, Int, Unit>
}
