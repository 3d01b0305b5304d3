package ru.valronor.feature.home_page.presentation

/** Chains a call that itself returns a Result; the first failure is the result. */
internal inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> =
    fold(onSuccess = transform, onFailure = { Result.failure(it) })
