package ru.valronor.feature.login_page.presentation.validate_code

/**
 * How a request of the password restoring ended.
 */
enum class RequestStatus { SUCCESSFUL, ERROR }

/**
 * A request's [status]; [throwable] tells why it failed.
 */
class RequestResult(val status: RequestStatus, val throwable: Throwable? = null)
