/*
 * Carries an error's code and message as one immutable value.
 */
package ru.valronor.common.core.network

import androidx.annotation.Keep

@Keep
data class ApiErrorDto(
    val code: String,
    val message: String
)
