/*
 * Tests the profile screen that the home tool bar's left button opens after logging in. It covers
 * one's own profile, another person's profile, logging out, the avatar, a session the server
 * refuses, and the edit button. The tests rely on the stub backend's accounts and their texts.
 */
package ru.valronor.account

import androidx.core.os.bundleOf
import coil.drawable.CrossfadeDrawable
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import android.webkit.WebView
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.valronor.R
import ru.valronor.feature.profile_page.presentation.EditProfileFragment

class ProfileTest : AccountTest() {

    @Test
    fun showsOnesOwnAndAnothersProfileAndLogsOut() {
        logIn("tester", "secret1")
        launch()
        clickHomeToolBar(R.id.leftButton)
        idleUntil { visibleTexts().containsAll(listOf("Tester", "Test", "Plays a lot.")) }

        // Another person's, as a comment's or a mod's author opens it: no log out or edit there.
        navController.navigate(R.id.profileFragment, bundleOf("isUserAccount" to false, "userId" to 3))
        idleUntil { "Makes mods." in visibleTexts() }
        assertEquals(View.GONE, view(R.id.logoutButton).visibility)
        // Going back returns to one's own profile, where the log out button is shown again.
        navController.popBackStack()

        idleUntil { view(R.id.logoutButton).visibility == View.VISIBLE }
        click(R.id.logoutButton)
        idleUntil { !preferences.isLoggedIn }
    }

    @Test
    fun showsTheUsersAvatar() {
        logIn("tester", "secret1")
        launch()
        clickHomeToolBar(R.id.leftButton)
        // Coil's crossfade ends only when drawn; the drawable it fades to is the one shown.
        fun avatar() = (view(R.id.userAvatar) as ImageView).drawable.let { (it as? CrossfadeDrawable)?.end ?: it }
        idleUntil { avatar() is BitmapDrawable }
    }

    @Test
    fun aRefusedSessionLogsOut() {
        logIn("tester", "secret1")
        launch()
        // Replacing the stored token with one the server does not know makes the profile's request
        // fail, and that failure must log the app out.
        runBlocking { preferences.setUserToken("stale") }
        clickHomeToolBar(R.id.leftButton)
        idleUntil { !preferences.isLoggedIn }
    }

    @Test
    fun theEditButtonOpensTheSitesProfilePage() {
        logIn("tester", "secret1")
        launch()
        clickHomeToolBar(R.id.leftButton)
        click(R.id.editProfileButton)
        idleUntil { currentFragment() is EditProfileFragment }
        // Editing happens on the site itself: the web view loads the backend's profile page.
        assertEquals(backend.baseUrl + "wp-admin/profile.php", shadowOf(currentFragment()!!.view as WebView).lastLoadedUrl)
    }
}
