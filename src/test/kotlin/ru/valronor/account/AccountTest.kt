package ru.valronor.account

import android.view.View
import android.widget.EditText
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.profile_page.presentation.ProfileFragment
import ru.valronor.testing.ProgramTest

/**
 * The account part's job tests: the program started as a person starts it, then its own screens,
 * reached by its own actions, and clicked and typed into by the views' ids.
 */
abstract class AccountTest : ProgramTest() {

    val preferences: PreferencesService get() = (activity.application as ValroNorApplication).preferencesService

    fun view(id: Int): View = checkNotNull(currentFragment()?.view?.findViewById(id)) { "no view ${activity.resources.getResourceName(id)}" }

    fun click(id: Int) {
        view(id).performClick()
        idleUntil { true }
    }

    fun type(id: Int, text: String) = (view(id) as EditText).setText(text)

    /** A button of the home tab's tool bar: leftButton opens the profile, secondButton the favourites. */
    fun clickHomeToolBar(id: Int) {
        idleUntil { currentFragment()?.view?.findViewById<View>(id)?.isShown == true }
        click(id)
    }

    /** The login screen, where the mod page and the comments send a person who is not logged in. */
    fun openLogin() {
        navController.navigate(R.id.loginFragment)
        idleUntil { currentFragment()?.view?.findViewById<View>(R.id.loginButton) != null }
    }

    /** Logs in on the login screen and waits for the profile that it opens. */
    fun logInOnScreen(name: String, password: String) {
        openLogin()
        type(R.id.userNameInput, name)
        type(R.id.passwordInput, password)
        click(R.id.loginButton)
        idleUntil { currentFragment() is ProfileFragment }
    }
}
