package ru.valronor.feature.login_page.presentation.validate_code

/**
 * The code check: the e-mail the code was sent to and the code typed in.
 */
data class RestorePasswordDto(
    val email: String,
    val code: String
)
