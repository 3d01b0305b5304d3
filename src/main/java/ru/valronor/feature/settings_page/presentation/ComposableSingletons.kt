/*
 * Holds six Compose lambdas, each created once by composableLambdaInstance with a fixed key,
 * tracking turned off and a body taken from a separate object. Four of them take (Composer, Int)
 * and two take a RowScope first. The casts hand callers those function types directly.
 */
package ru.valronor.feature.settings_page.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.CoinsScreenLambda1
import unnamed.SettingsContentLambda
import unnamed.SettingsRowContentLambda
import unnamed.SettingsRowScopeLambda

/**
 * Контейнер для композиционных функций, используемых в качестве синглтонов.
 */
object ComposableSingletons {

    /**
     * Содержит композиционные функции для [SettingsFragment].
     */
    @Suppress("UNCHECKED_CAST")
    object SettingsFragmentKt {

        /**
         * JvmField exposes each value as a static field with no getter. Because the fields live in
         * an object, each lambda instance is made once and shared by every use.
         */
        @JvmField
        internal val lambda_1 = composableLambdaInstance(527527727, false, SettingsContentLambda.INSTANCE)
            as (Composer, Int) -> Unit

        @JvmField
        internal val lambda_2 = composableLambdaInstance(777917165, false, CoinsScreenLambda1.SETTINGS_LAMBDA_2)
            as (Composer, Int) -> Unit

        @JvmField
        internal val lambda_3 = composableLambdaInstance(-1907262553, false, CoinsScreenLambda1.SETTINGS_LAMBDA_3)
            as (Composer, Int) -> Unit

        @JvmField
        internal val lambda_4 = composableLambdaInstance(971406056, false, SettingsRowContentLambda.INSTANCE)
            as (RowScope, Composer, Int) -> Unit

        @JvmField
        internal val lambda_5 = composableLambdaInstance(-807433377, false, SettingsRowScopeLambda.INSTANCE)
            as (RowScope, Composer, Int) -> Unit

        @JvmField
        internal val lambda_6 = composableLambdaInstance(1402222754, false, CoinsScreenLambda1.SETTINGS_LAMBDA_6)
            as (Composer, Int) -> Unit
    }
}
