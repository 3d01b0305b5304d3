/*
 * Logs in with the premium account, opens mod 107 by deep link and starts its download. It checks
 * that no interstitial is loaded and no timer runs, and that choosing an entry in the dialog opens
 * a link right away.
 */
package ru.valronor.ads

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.valronor.modpage.ModPageTestBase

/** The full-screen ad that shows before a download (see ModPageJobsTest) is not there with premium. */
class FullScreenAdTest : ModPageTestBase() {

    @Test
    fun withPremiumTheDownloadStartsWithoutTheFullScreenAd() {
        logIn("valronor", "admin-pass")
        openByDeepLink(107)
        // The premium flag is read from the server after start, so the test waits for it before
        // the download that must see it.
        idleUntil { runBlocking { preferences.getUserSub() } }
        waitForMod()

        binding.installButtonLayout.performClick()
        press(AlertDialog.BUTTON_POSITIVE) // the PC mod's warning
        idleUntil { showingDialog() != null }
        assertNull(page.interstitialAd)
        assertFalse(binding.downloadTimerProgress.isShown)
        choose(1)
        // The chosen entry starts an ACTION_VIEW activity, which shows the download went ahead
        // without the ad.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }
}
