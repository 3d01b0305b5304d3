/*
 * Drives the mod page end to end through the ModPageTestBase helpers: opening by deep link and
 * from a list card, the image slider, rating, favourites, the ad and download flow, installing by
 * each method, and deleting from the page and from the manager. Each test checks three sides: the
 * page's binding, the nav controller's back stack and its arguments, and the backend, stored
 * preferences or files on disk. Loading, downloads and installs run asynchronously, so every step
 * waits with idleUntil before it asserts. Later steps in a test start from the state the earlier
 * ones left.
 */
package ru.valronor.modpage

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import java.io.File
import org.robolectric.shadows.ShadowToast
import ru.valronor.common.core.constants.InstallationMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valronor.R
import ru.valronor.common.core.utils.IndexSerializer
import ru.valronor.common.coreui.view.image_carousel.ImageCarouselViewHolder
import ru.valronor.feature.image_slider_page.presentation.ImageSliderFragment
import ru.valronor.settings.Semantics

class ModPageJobsTest : ModPageTestBase() {

    @Test
    fun opensAModFromADeepLinkAndFromAList() {
        openByDeepLink(104)
        assertEquals(104, navController.currentBackStackEntry!!.arguments!!.getInt("id"))
        // The server's view count is read after the page has opened, so it already includes this
        // visit.
        assertEquals(261, views(104))
        assertEquals("Спорткар Инфернус", text(binding.titleTextView))
        assertEquals("Новая модель машины.", text(binding.descriptionTextView))
        assertEquals("3.0", text(binding.ratingTextView))
        // The page may have drawn the count fetched before its own view was added, so either value
        // is accepted.
        assertTrue(text(binding.viewsTextView) in listOf("260", "261"))
        assertTrue(text(binding.sizeTextView).endsWith("KB"))
        assertEquals(listOf("Шкурки"), (0 until binding.tagsChipGroup.childCount).map { (binding.tagsChipGroup.getChildAt(it) as Chip).text.toString() })
        assertEquals("Не работает на старой версии.", text(binding.lastCommentTextView))
        assertEquals(2, binding.imageCarouselView.adapter!!.itemCount)

        // Going back to the list makes the second open take the card path instead of the deep
        // link.
        navController.popBackStack()
        tapModCard("Камуфляж Пустыня")
        waitForMod()
        assertEquals(107, navController.currentBackStackEntry!!.arguments!!.getInt("id"))
        assertEquals("Камуфляж Пустыня", text(binding.titleTextView))
        assertEquals(151, views(107))
    }

    @Test
    fun anImageOpensInTheSliderWhichSwipesAndGoesBack() {
        openByDeepLink(101)
        val carousel = binding.imageCarouselView
        // Waits for a bound holder at position 1 as well as the item count, because
        // findViewHolderForAdapterPosition returns null until that position is laid out.
        idleUntil { carousel.adapter!!.itemCount == 3 && carousel.findViewHolderForAdapterPosition(1) != null }
        (carousel.findViewHolderForAdapterPosition(1) as ImageCarouselViewHolder).itemImageView.performClick()

        idleUntil { (currentFragment() as? ImageSliderFragment)?.view != null }
        val slider = (currentFragment() as ImageSliderFragment).binding
        // The slider gets every image URL as one string array. It opens at the tapped position 1,
        // and its label counts from one, so position 1 of 3 reads "2 / 3".
        assertEquals(3, navController.currentBackStackEntry!!.arguments!!.getStringArray("imageUrls")!!.size)
        assertEquals(1, slider.imageSlider.currentItem)
        assertEquals("2 / 3", text(slider.imageSliderNumber))

        // A leftward fake drag of 70% of the pager's width moves it on to the next page instead of
        // snapping back, giving position 2, shown as "3 / 3".
        slider.imageSlider.beginFakeDrag()
        slider.imageSlider.fakeDragBy(-slider.imageSlider.width * 0.7f)
        slider.imageSlider.endFakeDrag()
        idleUntil { slider.imageSlider.currentItem == 2 }
        assertEquals("3 / 3", text(slider.imageSliderNumber))

        slider.backButton.performClick()
        waitForMod()
        assertEquals(R.id.modPageFragment, navController.currentDestination!!.id)
    }

    @Test
    fun ratesAndTakesTheRatingBackLoggedInAndSendsToTheLoginLoggedOut() {
        logIn("tester", "secret1")
        openByDeepLink(105)
        // Asks the backend directly, for user 2, whether post 105 is rated, so the result does not
        // depend on what the page shows.
        fun rated() = backendCall("wp-json/wp/v2/is_user_rated?post_ID=105&user_ID=2").asJsonObject["status"].asBoolean
        idleUntil { binding.ratingStars.isShown && !binding.unVote.isShown }

        // A star tap rates the mod, and the un-vote control appears. Un-voting brings the stars
        // back and clears the server's record.
        binding.rate4.performClick()
        idleUntil { binding.unVote.isShown }
        assertTrue(rated())
        binding.unVote.performClick()
        idleUntil { binding.ratingStars.isShown && !binding.unVote.isShown }
        assertFalse(rated())

        // Deleting the stored user id logs out only locally. A rate tap on another mod then leads
        // to the login screen, and the check below confirms no rating was recorded for 107.
        runBlocking { preferences.deleteUserId() }
        navController.popBackStack()
        tapModCard("Камуфляж Пустыня")
        waitForMod()
        binding.rate5.performClick()
        idleUntil { navController.currentDestination!!.id == R.id.loginFragment }
        assertFalse(backendCall("wp-json/wp/v2/is_user_rated?post_ID=107&user_ID=2").asJsonObject["status"].asBoolean)
    }

    @Test
    fun showsAndChangesWhetherTheModIsAFavourite() {
        logIn("tester", "secret1")
        // Posts the current token to featured_info and maps each entry's post_id to an Int,
        // keeping the server's order.
        fun favourites() = backendCall("wp-json/wp/v2/featured_info?cookie=${token()}", "POST").asJsonArray.map { it.asJsonObject["post_id"].asString.toInt() }
        openByDeepLink(104)
        fun icon() = shadowOf(binding.favoriteButton.drawable).createdFromResId
        // The filled heart shows that 104 starts as a favourite. The lists below show the account
        // starting with 101 and 104.
        idleUntil { icon() == R.drawable.ic_heart_fill }

        binding.favoriteButton.performClick()
        // The test also waits for the button to be clickable again, so the second click lands only
        // after the first change has settled.
        idleUntil { icon() == R.drawable.ic_heart_line && binding.favoriteButton.isClickable }
        assertEquals(listOf(101), favourites())

        binding.favoriteButton.performClick()
        idleUntil { icon() == R.drawable.ic_heart_fill && binding.favoriteButton.isClickable }
        assertEquals(listOf(101, 104), favourites())
    }

    @Test
    fun withoutPremiumTheAdShowsBeforeTheDownloadAndTheLinksOpen() {
        openByDeepLink(107)
        // The interstitial ad loads asynchronously. This reference is kept so that the ad loaded
        // after the show can be told apart from it.
        idleUntil { page.interstitialAd != null }
        val ad = page.interstitialAd

        // The first tap only raises the warning for a PC mod. Accepting it does not start the
        // download, so a second tap is needed for the ad and the download.
        binding.installButtonLayout.performClick()
        press(AlertDialog.BUTTON_POSITIVE) // the PC mod's warning
        binding.installButtonLayout.performClick()
        // The ad is shown and used up, a new one is loaded, and the download waits for the countdown
        idleUntil { page.interstitialAd != null && page.interstitialAd !== ad }
        assertTrue(binding.downloadTimerProgress.isShown)
        // The 20 000 ms limit is there to outlast the download countdown before the game-choice
        // dialog appears.
        idleUntil(20_000) { showingDialog() != null }
        choose(1) // Tanks Blitz: a PC mod's link opens in the browser
        // nextStartedActivity takes the most recent started intent: a browsable VIEW intent for
        // the mod's zip on the backend.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("${backend.baseUrl}files/mods/107.zip", browser.dataString)
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE))

        // The author link opens someone else's profile (isUserAccount false) with the author's id,
        // 3.
        binding.authorTextView.performClick()
        idleUntil { navController.currentDestination!!.id == R.id.profileFragment }
        assertEquals(false, navController.currentBackStackEntry!!.arguments!!.getBoolean("isUserAccount"))
        assertEquals(3, navController.currentBackStackEntry!!.arguments!!.getInt("userId"))
        navController.popBackStack()
        waitForMod()
        // The comments screen receives the post id and a main-comment count of zero.
        binding.commentsFrameLayout.performClick()
        idleUntil { navController.currentDestination!!.id == R.id.commentsFragment }
        assertEquals(107, navController.currentBackStackEntry!!.arguments!!.getInt("post"))
        assertEquals(0, navController.currentBackStackEntry!!.arguments!!.getInt("mainCommentsCount"))
    }

    @Test
    fun downloadsWithProgressInstallsByTheChosenMethodAndDeletesHereAndInTheManager() {
        logIn("valronor", "admin-pass")
        installGame("com.rockstargames.gta3")
        openByDeepLink(105)
        binding.installButtonLayout.performClick()
        // Downloaded with progress, unpacked, then the person chooses how to install: SAF
        idleUntil { showingDialog()?.let { dialogTexts(it) }?.contains("Folder access (SAF)") == true }
        // By now another dialog is on top, so the progress dialog is picked out of all dialogs by
        // its option view.
        val download = dialogs().first { it.findViewById<View>(R.id.progress_dialog_option) != null }
        assertEquals("100%", text(download.findViewById(R.id.progress_dialog_value)))
        // After completion, done and total are both the 240-byte archive size. The speed varies
        // between runs, hence \d+.
        assertTrue(text(download.findViewById(R.id.progress_dialog_option)).matches(Regex("240 B of 240 B, \\d+ B/s")))
        // Choice 0 is folder access. The test then answers the picker request with a tree URI for
        // the game's data folder, as if the person had picked it.
        choose(0)
        val request = folderAccessRequest()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.rockstargames.gta3")))

        val installed = File(storage, "Android/data/com.rockstargames.gta3/files/models/taxi.txt")
        idleUntil { binding.deleteButton.isShown }
        assertEquals("taxi model", installed.readText())
        assertEquals("The mod is installed", ShadowToast.getTextOfLatestToast())
        // The chosen method is stored, and the stored entry lists its file relative to the storage
        // root.
        assertEquals(InstallationMethod.SAF, runBlocking { preferences.getInstallMethod() })
        val mod = runBlocking { preferences.getInstalledMods() }.single()
        assertEquals(105 to setOf("Android/data/com.rockstargames.gta3/files/models/taxi.txt"), mod.id to mod.files)
        assertEquals("Installed", text(binding.installButtonText))

        // Deleting from the page asks for confirmation, removes the file and empties the stored
        // list.
        binding.deleteButton.performClick()
        press(AlertDialog.BUTTON_POSITIVE)
        idleUntil { !binding.deleteButton.isShown }
        assertFalse(installed.exists())
        assertTrue(runBlocking { preferences.getInstalledMods() }.isEmpty())

        // Installed again and deleted in the manager (shown with the modded game): the mod's file goes the same way, the
        // game's folder and its other files stay.
        val save = File(storage, "Android/data/com.rockstargames.gta3/files/save.txt").apply { writeText("save") }
        // Registering the modded game makes the manager list mods instead of its download prompt.
        installGame("com.jaltaro")
        // No dialog is answered this time, so this install goes on with the method and folder
        // access left by the first one.
        binding.installButtonLayout.performClick()
        idleUntil { binding.deleteButton.isShown }
        activity.findViewById<View>(R.id.tab_manager).performClick()
        idleUntil { "Liberty taxi" in Semantics.texts(activity) }
        Semantics.click(Semantics.inRow(activity, "Liberty taxi", "Delete the mod"))
        press(AlertDialog.BUTTON_POSITIVE)
        idleUntil { runBlocking { preferences.getInstalledMods() }.isEmpty() }
        assertFalse(installed.exists())
        // Only the files recorded for the mod are removed, so a save file in the same game folder
        // survives.
        assertEquals("save", save.readText())

        // A Tanks Blitz mod: the game is chosen, and its files go into that game's folder
        navController.navigate(R.id.modPageFragment, android.os.Bundle().apply { putInt("id", 103) })
        waitForMod()
        binding.installButtonLayout.performClick()
        // This mod asks which game to install for. Choice 1 puts its files under that game
        // package's data folder, after that folder's access is granted.
        idleUntil { showingDialog()?.let { dialogTexts(it) }?.contains("Tanks Blitz") == true }
        choose(1)
        shadowOf(activity).receiveResult(folderAccessRequest().intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.jaltaro")))
        idleUntil { binding.deleteButton.isShown }
        assertEquals("crew voices, lesta edition", File(storage, "Android/data/com.jaltaro/files/Data/Sfx/crew.txt").readText())
    }

    @Test
    fun aModdedGameInstallLandsInTheModsOwnSharedFolderWhichTheManagerIndexesSwitchesAndDeletes() {
        logIn("valronor", "admin-pass")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.jaltaro"
            longVersionCode = 3
            applicationInfo = ApplicationInfo().apply { packageName = "com.jaltaro" }
        })
        openByDeepLink(113)
        binding.installButtonLayout.performClick()
        idleUntil { showingDialog() != null }
        // With the modded game at version 3 installed by hand, choice 0 sends the files to the
        // app's shared mods folder under the mod's id, not into a game folder.
        choose(0) // Tanks Blitz (modded APK)

        val mods = File(storage, "Android/media/ru.valronor/mods")
        val index = File(mods, "valronor.bin")
        idleUntil { binding.deleteButton.isShown }
        assertEquals("engine sound", File(mods, "113/Data/Sfx/engine.txt").readText())
        val mod = runBlocking { preferences.getInstalledMods() }.single()
        // The stored path is absolute, while the files are relative to the mods folder. The index
        // holds the serialized list of those relative paths.
        assertEquals("$mods/113" to setOf("113/Data/Sfx/engine.txt"), mod.path to mod.files)
        // The English title is stored alongside, and it is the name the manager shows.
        assertEquals("Engine sound", mod.titleEn)
        assertArrayEquals(IndexSerializer.serializeIndex(listOf("113/Data/Sfx/engine.txt")), index.readBytes())

        activity.findViewById<View>(R.id.tab_manager).performClick()
        idleUntil { "Engine sound" in Semantics.texts(activity) }
        Semantics.toggle(activity, "Engine sound")
        // Switching the only mod off rewrites the index without its files, which leaves the
        // serialized empty list. The arrays are compared by content.
        idleUntil { index.readBytes().contentEquals(IndexSerializer.serializeIndex(emptyList())) }
        Semantics.click(Semantics.inRow(activity, "Engine sound", "Delete the mod"))
        idleUntil { showingDialog() != null }
        press(AlertDialog.BUTTON_POSITIVE)
        idleUntil { runBlocking { preferences.getInstalledMods() }.isEmpty() }
        assertFalse(File(mods, "113").exists())
    }

    @Test
    fun aHangarModLandsUnderTheChosenGamesHangarNames() {
        // With the method preset to folder access, each install goes straight to the game choice.
        runBlocking { preferences.setInstallMethod(InstallationMethod.SAF) }
        logIn("valronor", "admin-pass")
        openByDeepLink(101)
        // The placeholder hangar takes the chosen game's names, and the stored entry lists the file as renamed.
        fun install(choice: Int, pkg: String, hangar: String, content: String) {
            installGame(pkg)
            binding.installButtonLayout.performClick()
            idleUntil { showingDialog()?.let { dialogTexts(it) }?.contains("Tanks Blitz") == true }
            choose(choice)
            shadowOf(activity).receiveResult(folderAccessRequest().intent, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F$pkg")))
            idleUntil { binding.deleteButton.isShown }
            val path = "Android/data/$pkg/files/packs/3d/Maps/$hangar"
            assertEquals(content, File(storage, path).readText())
            assertEquals(setOf(path), runBlocking { preferences.getInstalledMods() }.single().files)
        }
        install(2, "net.wargaming.wot.blitz", "hangar_v3/hangar_v3.sc2.dvpl", "winter hangar scene")
        // The first install is deleted before the second, so single() finds exactly one stored
        // entry each time.
        binding.deleteButton.performClick()
        press(AlertDialog.BUTTON_POSITIVE)
        idleUntil { !binding.deleteButton.isShown }
        install(1, "com.jaltaro", "hangar_winter/hangar_winter.sc2.dvpl", "winter hangar scene, lesta edition")
    }
}
