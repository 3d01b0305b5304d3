/*
 * Drives the settings screen end to end under Robolectric. Each test starts the program through
 * ProgramTest and reaches the settings list through the More tab. It acts on rows found by their
 * visible text, then checks what the preferences service stored, what the screen shows, or which
 * activity was started next. The default night mode and Build.VERSION.SDK_INT are static and
 * outlive a test, so resetTheme and the finally block put them back before later tests run.
 */
package ru.valronor.settings

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.luminance
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import android.os.Environment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.coreui.view.more_item.MoreItemViewModel
import ru.valronor.testing.ProgramTest

/** A tall screen, so that the whole settings list is laid out. */
@Config(qualifiers = "w400dp-h1600dp")
class SettingsTest : ProgramTest() {

    /**
     * A getter rather than a stored value, so the Application is asked for only when a test body
     * reads it, after the base setup has run.
     */
    private val preferences get() = (RuntimeEnvironment.getApplication() as ValroNorApplication).preferencesService

    @After
    fun resetTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun openSettings() {
        launch()
        activity.findViewById<View>(R.id.tab_more).performClick()
        idleUntil { navController.currentDestination?.id == R.id.tab_more }
        val list = activity.findViewById<RecyclerView>(R.id.moreRecyclerView)
        // Row 1 must be both in the adapter's list and laid out as a view holder before it can be
        // clicked; the tall screen qualifier on the class lets it be laid out.
        idleUntil { (list.adapter as CompositeAdapter).currentList.isNotEmpty() && list.findViewHolderForAdapterPosition(1) != null }
        // Guards the fixed position: if the More list's order changes, the test fails here instead
        // of clicking some other row.
        assertEquals("Settings", ((list.adapter as CompositeAdapter).currentList[1] as MoreItemViewModel).title)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { Semantics.find(activity, "Theme") != null }
    }

    private fun dialog(): AlertDialog {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Returns the most recently created dialog, so a dialog opened earlier and still showing
        // is not the one acted on.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun choose(index: Int) {
        // The item is picked by index, with position and id both set to it, and the choice is then
        // confirmed with the positive button; this fits single-choice dialogs that apply on OK.
        dialog().listView.performItemClick(null, index, index.toLong())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun choosesThemeLanguageAndInstallMethod() {
        openSettings()

        Semantics.click(activity, "Dark")
        idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // The applied night mode and the stored preference are polled separately, and both must
        // become dark.
        idleUntil { runBlocking { preferences.getTheme() } == AppCompatDelegate.MODE_NIGHT_YES }
        idleUntil { Semantics.find(activity, "Theme") != null }
        // A luminance above 0.5 means the label is drawn in a light colour, which is what the dark
        // theme is expected to give.
        assertTrue(Semantics.color(activity, "Theme").luminance() > 0.5f)

        Semantics.click(activity, "Install method")
        // The dialog row is chosen by InstallationMethod.Shizuku.id, so that id has to match the
        // method's position in the list.
        choose(InstallationMethod.Shizuku.id)
        idleUntil { runBlocking { preferences.getInstallMethod() } == InstallationMethod.Shizuku }

        Semantics.click(activity, "Allow")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        idleUntil { Semantics.find(activity, "Load mods from other sources") != null }
        Semantics.toggle(activity, "Load mods from other sources")
        val flag = File(Environment.getExternalStorageDirectory(), "Android/media/ru.valronor/externalmods/enable_external_mods")
        // The toggle is checked on disk: the flag file under external storage must appear, and the
        // switch must also read as on.
        idleUntil { flag.exists() && Semantics.isOn(Semantics.switch(activity, "Load mods from other sources")) }

        Semantics.click(activity, "Language")
        // Index 0 selects Russian, as the "ru" assertion below shows; the change finishes the
        // activity and starts it again with FLAG_ACTIVITY_CLEAR_TASK.
        choose(0)
        idleUntil { activity.isFinishing }
        val restart = shadowOf(activity).nextStartedActivity
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("ru", runBlocking { preferences.languageFlow.first() })

        // The program starts again in Russian, and dark: the manager too.
        launch(restart)
        assertEquals("Менеджер модов", activity.getString(R.string.manager_title))
        activity.findViewById<View>(R.id.tab_manager).performClick()
        idleUntil { Semantics.find(activity, "Менеджер модов") != null }
        assertTrue(Semantics.color(activity, "Менеджер модов").luminance() > 0.5f)
    }

    @Test
    fun theStartAppliesTheSavedTheme() {
        // UNSPECIFIED is set first, so the wait below can pass only if the start of the program
        // applies the saved FOLLOW_SYSTEM value.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        runBlocking { preferences.setTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) }
        launch()
        idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM }
    }

    @Test
    fun withNotificationsAllowedTheSwitchTurnsThemOff() {
        // Granting the permission and storing true makes the switch start in the on state before
        // it is toggled off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { preferences.setNotificationStatus(true) }
        openSettings()
        idleUntil { Semantics.find(activity, "Notifications") != null && Semantics.isOn(Semantics.switch(activity, "Notifications")) }

        Semantics.toggle(activity, "Notifications")
        idleUntil { !runBlocking { preferences.notificationsEnabledFlow.first() } }
        idleUntil { !Semantics.isOn(Semantics.switch(activity, "Notifications")) }
    }

    @Test
    fun beforeAndroid11TheSharedServiceAsksForItsPermissionsAndStartsAgain() {
        // Registers a package named com.jaltaro, so that the settings screen lists it as
        // "Installed".
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.jaltaro"
            applicationInfo = ApplicationInfo().apply { packageName = "com.jaltaro" }
        })
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static field and is changed through reflection to Q, so it is restored in
        // the finally block; otherwise later tests would run with the lowered version.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            openSettings()
            idleUntil { Semantics.find(activity, "No permission") != null && "Installed" in Semantics.texts(activity) }
            Semantics.click(activity, "Try again")
            idleUntil { activity.isFinishing }
            assertTrue(shadowOf(activity).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
