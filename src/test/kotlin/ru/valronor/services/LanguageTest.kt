package ru.valronor.services

import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.valronor.app.ValroNorApplication
import ru.valronor.testing.ProgramTest

/**
 * The first start picks the language from the device's locales (Russian or English), syncs it into the
 * settings once, and makes the contexts in it. (Robolectric resets the Application's resources to the device's
 * configuration after attachBaseContext, so the texts themselves can't tell the wrapped locale here.)
 */
@LazyApplication(LazyLoad.ON)
class LanguageTest : ProgramTest() {

    private val app get() = RuntimeEnvironment.getApplication() as ValroNorApplication
    private val languagePrefs get() = app.getSharedPreferences("language_prefs", 0)

    /** The language chosen at the first start, once it is synced into the settings. */
    private fun startAndSync(): String {
        launch()
        idleUntil { languagePrefs.getBoolean("synced", false) }
        val chosen = languagePrefs.getString("language", null)!!
        assertEquals(chosen, runBlocking { app.preferencesService.languageFlow.first() })
        assertEquals(chosen, Locale.getDefault().language)
        return chosen
    }

    @Test
    @Config(qualifiers = "uk-rUA")
    fun aUkrainianDeviceGetsTheProgramInRussian() {
        assertEquals("ru", startAndSync())
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun aLanguageThatIsNotSupportedGivesEnglish() {
        assertEquals("en", startAndSync())
    }
}
