package ru.valronor.manager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.common.core.utils.IndexSerializer
import ru.valronor.feature.profile_page.presentation.ProfileFragmentArgs
import ru.valronor.settings.Semantics
import ru.valronor.testing.ProgramTest

/** A tall screen, so that the whole list is laid out. */
@Config(qualifiers = "w400dp-h1600dp")
class ManagerTest : ProgramTest() {

    private val preferences get() = (RuntimeEnvironment.getApplication() as ValroNorApplication).preferencesService
    private val mods = File(Environment.getExternalStorageDirectory(), "Android/media/ru.valronor/mods")
    private val index = File(mods, "valronor.bin")

    private fun seconds(time: String) = LocalDateTime.parse(time).toEpochSecond(ZoneOffset.UTC)

    /** As installed (Russian titles): Eagle sight and Crew voices share Data/ui.dvpl; Winter hangar is off and older than the server's. */
    private val installed = listOf(
        InstalledModModel(102, "Прицел Орёл", null, "$mods/102", 10, setOf("102/Data/ui.dvpl", "102/Data/sight.dvpl"), true, seconds("2024-03-01T00:00:00")),
        InstalledModModel(103, "Озвучка экипажа", null, "$mods/103", 10, setOf("103/Data/ui.dvpl", "103/Sfx/voice.dvpl"), true, seconds("2024-07-20T18:45:00")),
        InstalledModModel(101, "Зимний ангар", null, "$mods/101", 10, setOf("101/Maps/hangar.dvpl"), false, seconds("2024-01-01T00:00:00")),
    )

    /** The modded game, at [version] (the server's is 3). */
    private fun installModdedGame(version: Long) =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.jaltaro"
            longVersionCode = version
            applicationInfo = ApplicationInfo().apply { packageName = "com.jaltaro" }
        })

    @Before
    fun installModdedGameAndMods() {
        installModdedGame(3)
        installed.forEach { mod -> mod.files.forEach { File(mods, it).apply { parentFile!!.mkdirs(); writeText(it) } } }
        runBlocking { preferences.setInstalledMods(installed) }
    }

    private fun stored() = runBlocking { preferences.getInstalledMods() }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { navController.currentDestination?.id == R.id.tab_manager }
    }

    private fun openManager() {
        logIn("tester", "secret1")
        launch()
        // The mod page is another part's screen, not yet in the build: a blank screen stands in for it, so that
        // the navigation to it (and its argument) can be checked.
        (navController.graph.findNode(R.id.modPageFragment) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        activity.findViewById<View>(R.id.tab_manager).performClick()
        idleUntil { navController.currentDestination?.id == R.id.tab_manager }
    }

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    @Test
    fun managesTheInstalledMods() {
        openManager()
        // English titles from the server, the conflict of Crew voices with Eagle sight above it, Winter hangar outdated.
        idleUntil { "Conflicts with: Eagle sight" in Semantics.texts(activity) && "An update is available" in Semantics.texts(activity) }
        assertEquals(listOf("Eagle sight", "Crew voices", "Winter hangar"), Semantics.texts(activity).filter { it in listOf("Eagle sight", "Crew voices", "Winter hangar") })
        assertEquals(1, Semantics.texts(activity).count { it == "An update is available" })

        // Off: Eagle sight's files leave the index, and the conflict goes.
        Semantics.toggle(activity, "Eagle sight")
        idleUntil { !stored().first { it.id == 102 }.enabled && "Conflicts with: Eagle sight" !in Semantics.texts(activity) }
        assertArrayEquals(IndexSerializer.serializeIndex(listOf("103/Data/ui.dvpl", "103/Sfx/voice.dvpl")), index.readBytes())
        Semantics.toggle(activity, "Eagle sight")
        idleUntil { stored().first { it.id == 102 }.enabled }
        assertArrayEquals(IndexSerializer.serializeIndex(listOf("102/Data/ui.dvpl", "102/Data/sight.dvpl", "103/Sfx/voice.dvpl")), index.readBytes())

        // Crew voices dragged above Eagle sight takes the shared file.
        val handle = Semantics.inRow(activity, "Crew voices", "Drag to change the priority")
        val rowHeight = Semantics.find(activity, "Crew voices")!!.boundsInRoot.top - Semantics.find(activity, "Eagle sight")!!.boundsInRoot.top + 10
        Semantics.drag(activity, handle, -rowHeight) { frame() }
        idleUntil { stored().map { it.id } == listOf(103, 102, 101) && "Conflicts with: Crew voices" in Semantics.texts(activity) }
        assertArrayEquals(IndexSerializer.serializeIndex(listOf("103/Data/ui.dvpl", "103/Sfx/voice.dvpl", "102/Data/sight.dvpl")), index.readBytes())
        // Saved in the new order as stored: the titles stay the Russian ones.
        assertEquals(listOf("Озвучка экипажа", "Прицел Орёл", "Зимний ангар"), stored().map { it.title })

        // The priority warning unfolds and folds again, and stays as it was left.
        val warning = "When two mods change the same file, the one higher in the list wins."
        Semantics.click(activity, "Mod priority")
        idleUntil { warning in Semantics.texts(activity) && runBlocking { preferences.modsPriorityWarningExpanded.first() } }
        Semantics.click(activity, "Mod priority")
        idleUntil { warning !in Semantics.texts(activity) && !runBlocking { preferences.modsPriorityWarningExpanded.first() } }

        // A mod opens its page; the tool bar opens the profile of the person logged in, the favourites and search.
        Semantics.click(activity, "Eagle sight")
        idleUntil { navController.currentDestination?.id == R.id.modPageFragment }
        assertEquals(102, navController.currentBackStackEntry!!.arguments!!.getInt("id"))
        val toolBar = { back(); Semantics.clickables(activity).take(3) }
        toolBar()[0].let { Semantics.click(it) }
        idleUntil { navController.currentDestination?.id == R.id.profileFragment }
        val profile = ProfileFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals(ProfileFragmentArgs(isUserAccount = true, userId = runBlocking { preferences.getUserId() }!!), profile)
        toolBar()[1].let { Semantics.click(it) }
        idleUntil { navController.currentDestination?.id == R.id.favoritesFragment }
        toolBar()[2].let { Semantics.click(it) }
        idleUntil { navController.currentDestination?.id == R.id.searchFragment }
        back()

        // Deleted: the mod's folder goes with it.
        Semantics.click(Semantics.inRow(activity, "Winter hangar", "Delete the mod"))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { stored().map { it.id } == listOf(103, 102) && "Winter hangar" !in Semantics.texts(activity) }
        assertFalse(File(mods, "101").exists())
    }

    @Test
    fun aDeleteGoesOnPastASpentMarkerOfAnEarlierInterruptedDelete() {
        // Left by an earlier delete that was interrupted after its target had gone.
        val spent = File(mods, ".delete-1-spent").apply { writeText("$mods/100") }
        openManager()
        idleUntil { "Winter hangar" in Semantics.texts(activity) }
        Semantics.click(Semantics.inRow(activity, "Winter hangar", "Delete the mod"))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { stored().map { it.id } == listOf(102, 103) }
        assertFalse(spent.exists())
        assertFalse(File(mods, "101").exists())
    }

    @Test
    fun withoutTheModdedGameOrWithAnOldOneItLeadsToTheDownload() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).removePackage("com.jaltaro")
        openManager()
        idleUntil { "The modded game is not installed" in Semantics.texts(activity) }
        assertFalse("Eagle sight" in Semantics.texts(activity))
        Semantics.click(activity, "Download")
        assertEquals("https://download.example", shadowOf(activity).nextStartedActivity.dataString)

        // An older version than the server's: the mods show, with the update.
        installModdedGame(2)
        activity.findViewById<View>(R.id.tab_more).performClick()
        idleUntil { navController.currentDestination?.id == R.id.tab_more }
        activity.findViewById<View>(R.id.tab_manager).performClick()
        idleUntil { "The modded game is out of date" in Semantics.texts(activity) && "Eagle sight" in Semantics.texts(activity) }
        Semantics.click(activity, "Update the game")
        assertEquals("https://download.example", shadowOf(activity).nextStartedActivity.dataString)
    }
}
