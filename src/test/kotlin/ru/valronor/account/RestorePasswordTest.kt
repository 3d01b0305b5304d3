/*
 * Tests password restoring. The form asks for a code for an email with a new password, the stub
 * backend writes that code into a mail file, and entering the code on the code screen changes the
 * password. A wrong code costs an attempt, and an unknown email is refused on the form itself.
 */
package ru.valronor.account

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.valronor.R
import ru.valronor.feature.login_page.presentation.login.LoginFragment
import ru.valronor.feature.login_page.presentation.validate_code.RestoreCodeFragment

class RestorePasswordTest : AccountTest() {

    private val email = "tester@valronor.test"

    /** Asks for a code for [email] with [newPassword] and waits for the code screen. */
    private fun askForCode(newPassword: String) {
        launch()
        openLogin()
        click(R.id.restorePassword)
        type(R.id.emailTextInput, email)
        type(R.id.passwordTextInput, newPassword)
        click(R.id.restoreButton)
        idleUntil { currentFragment() is RestoreCodeFragment }
    }

    /**
     * The first six-digit run in the mail file for email; it throws when the mail holds none.
     */
    private fun mailedCode() = Regex("\\d{6}").find(backend.mailFile(email).readText())!!.value

    @Test
    fun restoresThePasswordWithTheMailedCodeAndLogsInWithIt() {
        askForCode("brand-new")
        // No button is pressed: typing the code is enough to send it.
        type(R.id.codeInput, mailedCode())
        idleUntil { currentFragment() is LoginFragment }
        assertEquals(activity.getString(R.string.passwordChanged), ShadowToast.getTextOfLatestToast())
        type(R.id.userNameInput, "tester")
        type(R.id.passwordInput, "brand-new")
        click(R.id.loginButton)
        idleUntil { preferences.isLoggedIn }
    }

    @Test
    fun aWrongCodeIsRefusedAndSpendsAnAttempt() {
        askForCode("brand-new")
        // Picks a six-digit code that is sure to differ from the mailed one.
        val wrong = if (mailedCode() == "000000") "111111" else "000000"
        type(R.id.codeInput, wrong)
        val codeInput = view(R.id.codeInput) as EditText
        idleUntil { codeInput.error != null }
        // The error joins the tryCount text with the attempts left, which is 2 after one wrong
        // code.
        assertEquals(activity.getString(R.string.tryCount) + 2, codeInput.error.toString())
        assertTrue(currentFragment() is RestoreCodeFragment)
    }

    @Test
    fun anUnknownEmailIsRefused() {
        launch()
        openLogin()
        click(R.id.restorePassword)
        type(R.id.emailTextInput, "nobody@valronor.test")
        click(R.id.restoreButton)
        val message = activity.getString(R.string.userNotExist)
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
        // The restore button stays clickable after the refusal.
        assertTrue(view(R.id.restoreButton).isClickable)
    }
}
