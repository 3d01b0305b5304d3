/*
 * Picks the app's UI language, always either "ru" or "en", and keeps it in the private
 * "language_prefs" preferences under the "language" key. A stored value wins; without one,
 * detectDefaultLanguage derives a value from the device's first locale. applyLanguage saves a
 * choice and passes it to AppCompat's per-app locale setting, and wrapContext returns a context
 * whose configuration uses the stored or detected language. The same preferences file also holds a
 * "synced" flag that the code here only ever sets to true.
 */
package ru.valronor.common.core.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LanguageManager {

    /**
     * Checked against the locale's uppercase region code; a match gives "ru" even when the device
     * language is something else.
     */
    private val russianSpeakingCountries = setOf(
        "RU",  // Россия
        "BY",  // Беларусь
        "KZ",  // Казахстан
        "UA",  // Украина
        "AZ",  // Азербайджан
        "AM",  // Армения
        "GE",  // Грузия
        "MD",  // Молдова
        "TJ",  // Таджикистан
        "TM",  // Туркменистан
        "UZ",  // Узбекистан
        "KG",  // Кыргызстан
    )
    private val russianLanguageCodes = setOf("ru", "be", "uk")

    fun detectDefaultLanguage(context: Context): String {
        // Uses the first entry of the locale list from API 24 on, and the single legacy locale
        // field on older releases.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListCompat.wrap(context.resources.configuration.locales)[0]!!
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }

        val country = locale.country
        val language = locale.language

        // Either test is enough: en-KZ gives "ru" through its country, uk-US through its language,
        // and de-DE matches neither, so it gives "en".
        return if (country in russianSpeakingCountries || language in russianLanguageCodes) {
            "ru"
        } else {
            "en"
        }
    }

    fun applyLanguage(context: Context, language: String) {
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        prefs.edit { putString("language", language) }

        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.create(Locale.forLanguageTag(language))
        )
    }

    fun getSavedLanguage(context: Context): String {
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        val saved = prefs.getString("language", null)
        return saved ?: detectDefaultLanguage(context) // Если нет — определяем по стране и языку
    }

    fun isSynced(context: Context): Boolean {
        return context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
            .getBoolean("synced", false)
    }

    fun markSynced(context: Context) {
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        prefs.edit { putBoolean("synced", true) }
    }

    fun wrapContext(context: Context): Context {
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        // Unlike getSavedLanguage, this writes a detected fallback back to the preferences, so
        // later calls keep it even after the device locale changes.
        val lang = prefs.getString("language", null) ?: detectDefaultLanguage(context).also {
            prefs.edit { putString("language", it) }
        }
        val locale = Locale.forLanguageTag(lang)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
