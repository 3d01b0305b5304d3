/*
 * Covers the mod page's install rules and error paths. These are: installing through Shizuku and
 * falling back to the folder picker once it stops, a cancelled download, a cancelled folder
 * picker, the adult warning, an unavailable mod with its retry, the outdated-install banner, and
 * the Shizuku help page. startInstall logs in, registers a game package, opens the mod by deep
 * link and taps install. The tests then answer dialogs with press and choose and check files under
 * storage, stored preferences and toasts. ShizukuServer is stopped after every test, so a server
 * started in one test does not carry into the next.
 */
package ru.valronor.modpage

import ru.valronor.stubs.shizuku.ShizukuServer
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.valronor.R
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.feature.shizuku_help_page.presentation.ShizukuHelpFragment

class ModPageRulesTest : ModPageTestBase() {

    @After
    fun stopShizuku() = ShizukuServer.stop(RuntimeEnvironment.getApplication().packageName)

    private fun startInstall(id: Int) {
        logIn("valronor", "admin-pass")
        installGame("com.rockstargames.gtasa")
        openByDeepLink(id)
        binding.installButtonLayout.performClick()
    }

    @Test
    fun shizukuCopiesAndDeletesAsTheShellAndWhenNotRunningTheInstallFallsBackToSaf() {
        // Records every command it runs. Each entry is an argument list whose last element is the
        // shell command.
        val shizuku = ShizukuServer()
        shizuku.start(RuntimeEnvironment.getApplication().packageName)
        runBlocking { preferences.setInstallMethod(InstallationMethod.Shizuku) }
        startInstall(104)
        val installed = File(storage, "Android/data/com.rockstargames.gtasa/files/texdb/infernus.txt")
        idleUntil { binding.deleteButton.isShown }
        assertEquals("infernus model", installed.readText())
        assertEquals("The mod is installed", ShadowToast.getTextOfLatestToast())
        // The install runs exactly one command: it creates the game's data folder, then copies
        // recursively, with the path single-quoted.
        assertTrue(shizuku.commands.single().last().startsWith("mkdir -p '${storage.absolutePath}/Android/data/com.rockstargames.gtasa' && cp -rf"))

        binding.deleteButton.performClick()
        press(AlertDialog.BUTTON_POSITIVE)
        idleUntil { !binding.deleteButton.isShown }
        assertFalse(installed.exists())
        // Deleting runs rm -f on the installed file's quoted absolute path as the latest command.
        assertEquals("rm -f '${installed.absolutePath}'", shizuku.commands.last().last())

        // With the server stopped, the next install must ask for folder access instead, and
        // nothing gets copied.
        ShizukuServer.stop(RuntimeEnvironment.getApplication().packageName)
        binding.installButtonLayout.performClick()
        folderAccessRequest()
        assertFalse(installed.exists())
    }

    @Test
    fun aCancelledDownloadInstallsNothing() {
        startInstall(104)
        // The dialog showing right after the tap is the download's progress dialog.
        val download = showingDialog()!!
        download.findViewById<Button>(R.id.progress_dialog_cancel_button)!!.performClick()
        // Twenty idle passes with an always-true condition let any pending work run, so a download
        // or install that went on anyway would show up below.
        repeat(20) { idleUntil { true } }
        assertFalse(download.isShowing)
        assertEquals(null, showingDialog())
        assertFalse(File(activity.filesDir, "tmp-downloads/104.zip").exists())
        assertTrue(runBlocking { preferences.getInstalledMods() }.isEmpty())
    }

    @Test
    fun aCancelledFolderPickerOffersToTryTheInstallAgain() {
        runBlocking { preferences.setInstallMethod(InstallationMethod.SAF) }
        startInstall(104)
        // A cancelled result with no data stands for backing out of the picker. Accepting the
        // retry dialog must raise the picker again.
        shadowOf(activity).receiveResult(folderAccessRequest().intent, Activity.RESULT_CANCELED, null)
        idleUntil { showingDialog()?.let { dialogTexts(it) }?.contains("No access to the game's folder") == true }
        press(AlertDialog.BUTTON_POSITIVE)
        folderAccessRequest()
    }

    @Test
    fun theAdultWarningAsksUntilItIsAcceptedOnce() {
        logIn("valronor", "admin-pass")
        openByDeepLink(106)
        // True only while the showing dialog carries the adult warning text.
        fun warning() = showingDialog()?.let { dialogTexts(it) }?.contains("This mod is for adults (18+). Continue?") == true
        binding.installButtonLayout.performClick()
        idleUntil { warning() }
        // Declining closes the warning and leaves no dialog open.
        press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(null, showingDialog())

        binding.installButtonLayout.performClick()
        idleUntil { warning() }
        press(AlertDialog.BUTTON_POSITIVE)
        // Accepted: the download goes on, to the game-not-found alert of a device without the game
        idleUntil { showingDialog()?.let { dialogTexts(it) }?.contains("Game not found") == true }
        // Dismisses the game-not-found alert. The next tap must skip the already accepted warning
        // and go straight to that alert's message.
        press(AlertDialog.BUTTON_POSITIVE)

        binding.installButtonLayout.performClick()
        idleUntil { showingDialog() != null }
        assertTrue(dialogTexts(showingDialog()!!).contains("Install Everlasting Summer first, then try again."))
    }

    @Test
    fun anUnavailableModShowsItsErrorAndAnOutdatedInstallOffersTheUpdate() {
        // Mod 999 is not served, so the page shows its error layout and hides the content.
        launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://mods.example/modifications/999")))
        idleUntil { (currentFragment() as? ru.valronor.feature.current_mod_page.presentation.ModPageFragment)?.view != null && binding.errorLayout.isShown }
        assertEquals("The mod is unavailable or its link is broken.", text(binding.errorText))
        assertFalse(binding.contentLayout.isShown)
        navController.popBackStack()

        runBlocking {
            // The stored entry for 105 is made to look old (version 1, updatedAt 0). Mod 107,
            // which is not stored, still shows Install.
            preferences.setInstalledMods(listOf(InstalledModModel(105, "Такси Либерти", null, "Android/data/com.rockstargames.gta3", 1, setOf(), true, updatedAt = 0)))
        }
        tapModCard("Камуфляж Пустыня")
        waitForMod()
        assertFalse(binding.deprecatedModApk.isShown)
        assertEquals("Install", text(binding.installButtonText))
        navController.popBackStack()
        navController.navigate(R.id.modPageFragment, android.os.Bundle().apply { putInt("id", 105) })
        waitForMod()
        // The outdated banner depends on the loaded mod, so it is awaited rather than asserted
        // right away.
        idleUntil { binding.deprecatedModApk.isShown }
        assertEquals("The installed mod is outdated", text(binding.deprecatedModApkTitle))
        assertEquals("Update", text(binding.installButtonText))
        assertTrue(binding.deleteButton.isShown)
    }

    @Test
    fun retryOnAnUnavailableModShowsItsPageOnceTheModIsServed() {
        launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://mods.example/modifications/999")))
        idleUntil { (currentFragment() as? ru.valronor.feature.current_mod_page.presentation.ModPageFragment)?.view != null && binding.errorLayout.isShown }
        // The stand-in comes back on the same address, now serving mod 999 (a copy of 105)
        val port = java.net.URL(backend.baseUrl).port
        backend.stop()
        val seed = com.google.gson.JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val mods = seed.getAsJsonArray("mods")
        // Mod 999 is added as a deep copy of 105 with its id replaced, so the original entry stays
        // unchanged.
        mods.add(mods.first { it.asJsonObject["id"].asInt == 105 }.deepCopy().asJsonObject.apply { addProperty("id", 999) })
        val seedFile = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        // Reassigning backend lets later helpers and teardown work against the restarted server.
        backend = ru.valronor.stubs.backend.BackendServer.start(port, seedFile)
        // Retry reloads the page. A non-blank description marks the content as loaded.
        binding.errorButton.performClick()
        idleUntil { binding.descriptionTextView.text.isNotBlank() }
        assertTrue(binding.contentLayout.isShown)
        assertFalse(binding.errorLayout.isShown)
    }

    @Test
    fun whatIsShizukuOpensItsHelpWhoseButtonOpensShizukusPage() {
        startInstall(104)
        idleUntil { showingDialog()?.let { dialogTexts(it) }?.contains("What is Shizuku?") == true }
        // The negative button of the method dialog is the "What is Shizuku?" one, which opens the
        // help screen.
        press(AlertDialog.BUTTON_NEGATIVE)
        idleUntil { (currentFragment() as? ShizukuHelpFragment)?.view != null }
        currentFragment()!!.requireView().findViewById<View>(R.id.shizukuHelpLinkButton).performClick()
        // The link button starts a VIEW intent for Shizuku's page.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://shizuku.rikka.app/", browser.dataString)
        currentFragment()!!.requireView().findViewById<View>(R.id.shizukuHelpBackButton).performClick()
        // The help screen's back button returns to the mod page.
        waitForMod()
    }
}
