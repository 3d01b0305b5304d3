/*
 * Tests registration from the login screen's registration button: a new name registers and is
 * logged in on the profile, a taken name is refused with the message for an existing name or
 * email, and an unchecked privacy box stops the form before anything is sent.
 */
package ru.valronor.account

import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.valronor.R
import ru.valronor.feature.login_page.presentation.registration.RegistrationFragment
import ru.valronor.feature.profile_page.presentation.ProfileFragment

class RegistrationTest : AccountTest() {

    /**
     * Fills in and submits the registration form; acceptPrivacy sets the privacy box, and it is
     * checked unless a test passes false.
     */
    private fun register(name: String, email: String, password: String, acceptPrivacy: Boolean = true) {
        launch()
        openLogin()
        click(R.id.registrationButton)
        idleUntil { currentFragment() is RegistrationFragment }
        type(R.id.loginTextInput, name)
        type(R.id.emailNameTextInput, email)
        type(R.id.passwordTextInput, password)
        (view(R.id.privacyCheckBox) as MaterialCheckBox).isChecked = acceptPrivacy
        click(R.id.registerButton)
    }

    @Test
    fun registersAndIsLoggedInOnTheProfile() {
        register("newcomer", "newcomer@valronor.test", "fresh-pass")
        idleUntil { currentFragment() is ProfileFragment && "newcomer" in visibleTexts() }
        assertTrue(preferences.isLoggedIn)
    }

    @Test
    fun aTakenNameIsRefusedWithTheCodesMessage() {
        register("tester", "other@valronor.test", "fresh-pass")
        val message = activity.getString(R.string.emailOrUserNameExists)
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
        assertTrue(currentFragment() is RegistrationFragment)
        // After the refusal, the form stays usable for another try.
        assertTrue(view(R.id.registerButton).isClickable)
        assertFalse(preferences.isLoggedIn)
    }

    @Test
    fun nothingIsSentUntilThePrivacyPolicyIsAccepted() {
        register("newcomer", "newcomer@valronor.test", "fresh-pass", acceptPrivacy = false)
        // The toast is read right after the click with no further wait, because the privacy check
        // refuses the form before any request.
        assertEquals(activity.getString(R.string.acceptPrivacy), ShadowToast.getTextOfLatestToast())
        // The name is still free: no registration reached the server.
        (view(R.id.privacyCheckBox) as MaterialCheckBox).isChecked = true
        click(R.id.registerButton)
        idleUntil { currentFragment() is ProfileFragment }
    }
}
