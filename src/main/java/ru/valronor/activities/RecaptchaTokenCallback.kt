/*
 * Continues login after a reCAPTCHA check: a non-empty token sends the login form's fields, an
 * empty one does nothing.
 */
package ru.valronor.activities

import com.google.android.gms.safetynet.SafetyNetApi

class RecaptchaTokenCallback(
    private val user: User,
) : (SafetyNetApi.RecaptchaTokenResponse) -> Unit {

    override fun invoke(response: SafetyNetApi.RecaptchaTokenResponse) {
        // The token is only tested for emptiness and is not passed to getMethod.
        val captchaToken = response.tokenResult
        if (captchaToken.isNotEmpty()) {
            user.getMethod(
                loginTextField = user.binding.LoginText,
                passwordField = user.binding.PasswordText
            )
        }
    }
}
