package ru.valronor.feature.login_page.presentation.validate_code

/**
 * The password change: the checked code, the new password and the account's e-mail.
 */
data class SetNewPasswordDto(
    val code: String,
    val password: String,
    val email: String
)
