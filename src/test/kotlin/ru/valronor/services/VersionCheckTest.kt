package ru.valronor.services

import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import ru.valronor.app.ValroNorApplication
import ru.valronor.testing.ProgramTest

/** The version check at the start, the ban, and the periodic version worker. */
@LazyApplication(LazyLoad.ON)
class VersionCheckTest : ProgramTest() {

    private val app get() = RuntimeEnvironment.getApplication() as ValroNorApplication
    private val preferences get() = app.preferencesService

    private fun stored() = runBlocking {
        Triple(preferences.appVersionFlow.first(), preferences.coinEnableStatus.first(), preferences.modAPKVersionFlow.first())
    }

    private fun banned() = app.getSharedPreferences("ban_prefs", 0).getBoolean("banned", false)

    /**
     * The start asks with the installed package's version code, the daily worker with the build's (7): an installed
     * 8 tells the two apart.
     */
    private fun installVersion8() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 8
    }

    @Test
    fun theStartStoresTheVersionTheCoinsToggleAndTheServicesVersion() {
        installVersion8()
        backend.bannedVersionCodes += 7 // the worker is refused, so what is stored comes from the start's check
        launch()

        // seed.json: currentAppVersion 7, coins on, the edition's appVersion 3 (stored one after another)
        idleUntil { stored() == Triple(7L, true, 3L) }
    }

    @Test
    fun aBannedVersionSetsTheBanFlag() {
        installVersion8()
        backend.bannedVersionCodes += 8
        launch()
        idleUntil { banned() }
    }

    @Test
    fun anotherCodeIsLogged() {
        // A base URL where the server has no API answers 404.
        System.setProperty("valronor.baseUrl", backend.baseUrl + "nothing/")
        launch()
        idleUntil { ShadowLog.getLogsForTag("VersionApiData Response").isNotEmpty() }

        assertEquals("Response code: 404", ShadowLog.getLogsForTag("VersionApiData Response").single().throwable.message)
        assertFalse(banned())
    }

    @Test
    fun theDailyWorkerChecksTheVersionThroughTheProgramsWorkerFactory() {
        // The Application alone, without a screen: only the worker it schedules asks for the version.
        app
        idleUntil { stored() == Triple(7L, true, 3L) }

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("VersionWorker").get().single()
        assertEquals(86_400_000L, work.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(work.nextScheduleTimeMillis > System.currentTimeMillis() + 3_600_000L)
    }
}
