/*
 * Wraps a single status flag, and @Keep keeps the class through code shrinking.
 */
package ru.valronor.feature.current_mod_page.domain.model

import androidx.annotation.Keep

@Keep
data class IsRatingSetModel(
    val status: Boolean
)
