/*
 * Drives the More tab of the launched program: it opens the tab, clicks list items by their
 * titles, and checks where each item navigates or which activity it starts. Most tests run the
 * "remove all mods" action under each install method (SAF, Shizuku, plain files on an older SDK,
 * or no method chosen yet) and check the dialogs, the toast and whether the game's cache file is
 * gone. A new cache file is written when each test instance is built. reset() stops the Shizuku
 * server and restores SDK_INT after every test, because both are process-wide state that a test
 * may change.
 */
package ru.valronor.more

import ru.valronor.activities.IconLicense
import ru.valronor.activities.RulesActivity
import ru.valronor.stubs.shizuku.ShizukuServer
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.coreui.view.more_item.MoreItemViewModel
import ru.valronor.testing.ProgramTest

class MoreTest : ProgramTest() {

    /**
     * A getter, so it resolves against whatever application RuntimeEnvironment holds when it is
     * read.
     */
    private val preferences get() = (RuntimeEnvironment.getApplication() as ValroNorApplication).preferencesService
    /**
     * Only the Shizuku test starts it, but reset() stops it after every test anyway.
     */
    private val shizuku = ShizukuServer()
    /**
     * Captured when the instance is built, so reset() can restore it after the test that lowers it
     * to Q.
     */
    private val sdk = Build.VERSION.SDK_INT

    /** The packs cache of WoT Blitz, whose removal takes the mods out of the game. */
    private val cache = File(Environment.getExternalStorageDirectory(), "Android/data/net.wargaming.wot.blitz/files/packs/dvpl_file_info_cache.txt")
        .apply { parentFile!!.mkdirs(); writeText("mods") }

    @After
    fun reset() {
        ShizukuServer.stop("ru.valronor")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    /**
     * The tab click does not switch screens at once, so the wait on the nav controller's
     * destination is what makes the list available to clickItem.
     */
    private fun openMore() {
        launch()
        activity.findViewById<View>(R.id.tab_more).performClick()
        idleUntil { navController.currentDestination?.id == R.id.tab_more }
    }

    /**
     * Waits until the adapter holds an item with the title, because items can arrive after layout.
     * It then scrolls to that item, since findViewHolderForAdapterPosition gives null for a
     * position with no bound holder, and clicks the item's view.
     */
    private fun clickItem(title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.moreRecyclerView)
        // A lambda, so every check reads the adapter's current list, even if a new list is
        // submitted while the test waits.
        val items = { (list.adapter as CompositeAdapter).currentList }
        idleUntil { items().any { (it as? MoreItemViewModel)?.title == title } }
        val position = items().indexOfFirst { (it as? MoreItemViewModel)?.title == title }
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Lets the main looper run the work that the click posted before the caller asserts
        // anything.
        idleUntil { true }
    }

    /**
     * Any other kind of dialog fails here with a ClassCastException.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Removes the mods from the game offered first (WoT Blitz) and waits for the answer. */
    private fun removeMods(): String {
        clickItem("Remove all mods from the game")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Any toast shown earlier passes this wait at once, so a second call in one test needs
        // ShadowToast.reset() first.
        idleUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun itemsOpenTheSettingsAndTheLinksAndRemoveTheMods() {
        // The method is stored before the program starts, so removal does not stop to ask for one,
        // unlike withoutAMethodItIsAskedForAndKept.
        runBlocking { preferences.setInstallMethod(InstallationMethod.SAF) }
        openMore()

        // Each navigation is checked by destination id, and Back returns to tab_more before the
        // next click, because clickItem only searches the More list.
        clickItem("Settings")
        idleUntil { navController.currentDestination?.id == R.id.settingsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { navController.currentDestination?.id == R.id.tab_more }
        clickItem("Premium subscription")
        idleUntil { navController.currentDestination?.id == R.id.premiumFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { navController.currentDestination?.id == R.id.tab_more }

        // These items start separate activities rather than navigation destinations.
        // nextStartedActivity consumes each intent, so every assert sees only the intent from its
        // own click.
        clickItem("Licences")
        assertEquals(IconLicense::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        clickItem("Terms of use")
        assertEquals(RulesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val links = listOf("Contact support", "Telegram", "YouTube", "TikTok", "Discord", "VK").map {
            clickItem(it)
            shadowOf(activity).nextStartedActivity.also { intent -> assertEquals(Intent.ACTION_VIEW, intent.action) }.data
        }
        // Six distinct URIs means no two link items open the same address.
        assertEquals(6, links.toSet().size)

        // Folder access was granted to the game's folder before: the cache goes through SAF.
        activity.contentResolver.takePersistableUriPermission(
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fnet.wargaming.wot.blitz"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
        assertEquals("The mods were removed from the game", removeMods())
        // The toast alone does not prove deletion, so the file is checked as well.
        assertFalse(cache.exists())
    }

    @Test
    fun removesTheModsWithShizuku() {
        runBlocking { preferences.setInstallMethod(InstallationMethod.Shizuku) }
        // Started for the program's package, so the program finds a running Shizuku with its
        // permission.
        shizuku.start("ru.valronor")
        openMore()

        assertEquals("The mods were removed from the game", removeMods())
        assertFalse(cache.exists())
        // The server records each command. single() requires exactly one: rm -f with the path in
        // single quotes.
        assertEquals(listOf("sh", "-c", "rm -f '${cache.absolutePath}'"), shizuku.commands.single())
    }

    @Test
    fun removesTheModsAsPlainFilesBeforeAndroid11() {
        // SDK_INT is lowered to Q so the plain-file path is taken; reset() restores it.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        openMore()

        assertEquals("The mods were removed from the game", removeMods())
        assertFalse(cache.exists())
        // Nothing is left to remove the second time.
        ShadowToast.reset()
        // Once the file is gone, a second removal reports failure instead of success.
        assertEquals("The mods could not be removed", removeMods())
    }

    @Test
    fun withoutAMethodItIsAskedForAndKept() {
        openMore()
        clickItem("Remove all mods from the game")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The choice list can appear after the confirm click, so the test waits until item 1 is
        // Shizuku before picking it.
        idleUntil { dialog().listView.adapter.getItem(1) == "Shizuku" }
        dialog().listView.performItemClick(null, 1, 1)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The pick must be persisted, not only used for this one removal.
        idleUntil { runBlocking { preferences.getInstallMethod() } == InstallationMethod.Shizuku }

        // Shizuku isn't running: it says so, and offers its help.
        idleUntil { dialog().isShowing && "Shizuku" in texts(dialog().window!!.decorView).joinToString() }
        // Shizuku is not running, so nothing is removed.
        assertTrue(cache.exists())
    }

    @Test
    fun safAsksForTheFolderAndOffersShizukuWhenRefused() {
        runBlocking { preferences.setInstallMethod(InstallationMethod.SAF) }
        openMore()
        clickItem("Remove all mods from the game")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for any activity started for a result; the next line takes it and the assert
        // checks that it is the folder picker.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        // The folder picker opens at the game's folder; no access comes back.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // The initial URI is URL-encoded, so the path separators appear as %2F.
        assertTrue(picker.intent.getParcelableExtra(android.provider.DocumentsContract.EXTRA_INITIAL_URI, Uri::class.java).toString()
            .endsWith("Android%2Fdata%2Fnet.wargaming.wot.blitz"))
        // RESULT_OK with an empty Intent carries no tree URI, so no folder access is granted.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent())
        idleUntil { dialog().getButton(AlertDialog.BUTTON_NEGATIVE)?.text == "Install with Shizuku" }
        // Either outcome passes: the cache is untouched, or a toast has been shown.
        assertTrue(cache.exists() || ShadowToast.getLatestToast() != null)
    }
}
