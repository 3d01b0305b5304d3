/*
 * Hosts the preference screen from root_preferences in a fragment and applies changes as they
 * happen. A dark-mode choice sets the app-wide night mode, and the "noti" switch value is passed
 * to x2_2.g. The activity registers itself with the default shared preferences in onCreate and
 * unregisters in onDestroy, so changes are acted on only while it exists. It also serves as a
 * summary provider for list preferences, and the toolbar's up button goes back.
 */
package ru.valronor

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.onesignal.x2_2

class SettingsActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener,
    Preference.SummaryProvider<ListPreference> {

    /**
     * Returns M() for the dark-mode key and the fixed text "Unknown Preference" for any other key.
     */
    override fun provideSummary(preference: ListPreference): CharSequence? {
        return    preference.run {
            when{
                key == getString(R.string.dark_mode) -> M()
                else -> "Unknown Preference"
            }
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)

        val view = this.findViewById<View>(R.id.toolbar)
        val toolbar = view as Toolbar
        val title = this.getString(R.string.settings)
        toolbar.title = title
        this.setSupportActionBar(toolbar)
        val actionBar = this.supportActionBar
        actionBar?.m(true)


        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()


        val sp = PreferenceManager.getDefaultSharedPreferences(this@SettingsActivity)
        // This registration must stay paired with the unregister call in onDestroy.
        sp.registerOnSharedPreferenceChangeListener(this)
        // Sets the navigation bar colour only below API 27.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val sp = PreferenceManager.getDefaultSharedPreferences(this@SettingsActivity)
        sp.unregisterOnSharedPreferenceChangeListener(this)

    }

    /**
     * Called for every changed key, but only the dark-mode key and "noti" are handled; all others
     * are ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
        if (key == getString(R.string.dark_mode)) {
            val darkModeEntries = resources.getStringArray(R.array.dark_mode_values)
            // Reads from the default preferences and falls back to dark_mode_def_value when the
            // key is missing.
            val darkMode = PreferenceManager.getDefaultSharedPreferences(this@SettingsActivity).getString(getString(R.string.dark_mode), getString(R.string.dark_mode_def_value))

            // Entries at indices 0 to 3 map to night modes -1 (follow system), 1 (never night), 2
            // (always night) and 3 (follow battery saver). A value that matches no entry leaves
            // the mode unchanged.
            if (darkMode == darkModeEntries[0])
                AppCompatDelegate.setDefaultNightMode(-1)
            if (darkMode == darkModeEntries[1])
                AppCompatDelegate.setDefaultNightMode(1)
            if (darkMode == darkModeEntries[2])
                AppCompatDelegate.setDefaultNightMode(2)
            if (darkMode == darkModeEntries[3])
                AppCompatDelegate.setDefaultNightMode(3)
        }
        if (key == "noti") {
            // A missing "noti" key reads as false.
            val sp = prefs.getBoolean("noti", false)
            if (sp == true) {
                x2_2.g(true)
            } else  {
                x2_2.g(false)
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back, and returning true marks the item as handled.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()

            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
