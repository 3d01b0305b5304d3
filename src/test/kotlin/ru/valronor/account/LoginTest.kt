/*
 * Tests the login screen: a correct name and password reach the profile and mark the app as logged
 * in, while a wrong password shows the error, keeps the login button enabled and leaves the app
 * logged out.
 */
package ru.valronor.account

import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valronor.R

class LoginTest : AccountTest() {

    @Test
    fun logsInAndSeesTheProfile() {
        launch()
        logInOnScreen("tester", "secret1")
        idleUntil { "Plays a lot." in visibleTexts() }
        assertTrue(preferences.isLoggedIn)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStaysLoggedOut() {
        launch()
        openLogin()
        type(R.id.userNameInput, "tester")
        type(R.id.passwordInput, "wrong")
        click(R.id.loginButton)
        idleUntil { view(R.id.errorTextView).visibility == View.VISIBLE }
        assertTrue(view(R.id.loginButton).isEnabled)
        assertFalse(preferences.isLoggedIn)
    }
}
