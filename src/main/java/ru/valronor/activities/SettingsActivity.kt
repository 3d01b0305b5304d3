/*
 * Shows the settings screen: a preference fragment under a toolbar with an up button, plus a card
 * asking for notification permission. The activity listens to default shared preference changes
 * between onCreate and onDestroy. Changing the dark mode key asks for an app restart, but only
 * once an earlier change has stored the checkPref flag, and the noti key is forwarded to n3_2.g.
 * On API 33 and above the card is hidden once a check in onCreate, onResume or a permission result
 * finds notifications granted.
 */
package ru.valronor.activities

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.n3_2
import com.tapjoy.sdk.R

class SettingsActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener,
    Preference.SummaryProvider<ListPreference> {
    /**
     * Read fresh from the default shared preferences on every access; it is empty until
     * setCheckPref stores a value, and onSharedPreferenceChanged uses that empty state to
     * recognise the first preference change.
     */
    private val checkPref: String?
        get() {
            val checkPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            return checkPref.getString("checkPref", "")
        }

    /**
     * Written with apply to the same default preferences, so it fires onSharedPreferenceChanged
     * once more with the key checkPref, which matches neither dark mode nor noti and so changes
     * nothing.
     */
    private fun setCheckPref(checkPref: String) {
        val editCheckPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        editCheckPref.edit().putString("checkPref", checkPref).apply()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()
        val toolbar = findViewById<Toolbar>(R.id.settingsToolBar)
        toolbar.title = getString(R.string.settings)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Registered here and removed in onDestroy, so edits made while the activity exists reach
        // onSharedPreferenceChanged.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.dark_bg_net)
        }
        val notificationAlet: CardView = findViewById(R.id.notificationAlet)
        val onAlerts: Button = findViewById(R.id.onAlerts)
        // On API 33 and above the card stays visible while notification posting is not granted;
        // below that it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationAlet.visibility = View.GONE
            } else {
                notificationAlet.visibility = View.VISIBLE
                // The button opens the system notification settings page for this app's package,
                // in a new task.
                onAlerts.setOnClickListener {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(
                            "android.provider.extra.APP_PACKAGE",
                            packageName
                        )
                    startActivity(intent)
                }
            }
        } else {
            notificationAlet.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts as back and is reported as handled.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only a granted status hides the card; a denial leaves it as it was.
        val notificationAlet: CardView = findViewById(R.id.notificationAlet)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val status =
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
        if (status == PackageManager.PERMISSION_GRANTED) {
            notificationAlet.visibility = View.GONE
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so returning from the system settings page after enabling
        // notifications hides the card.
        val notificationAlet: CardView = findViewById(R.id.notificationAlet)
        val status =
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
        if (status == PackageManager.PERMISSION_GRANTED) {
            notificationAlet.visibility = View.GONE
        }
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences, s: String) {
        val key = getString(R.string.dark_mode)
        // The first preference change of any key only stores the flag and shows no dialog; later
        // changes of the dark mode key show the restart dialog.
        if (checkPref != "") {
            if (s == key) {
                val builder = MaterialAlertDialogBuilder(this)
                builder.setTitle(resources.getString(R.string.app_restart))
                // The dialog cannot be dismissed, so OK is the only way out of it.
                builder.setCancelable(false)
                builder.setPositiveButton(
                    resources.getString(R.string.ok)
                ) { _: DialogInterface?, _: Int ->
                    val packageManager = applicationContext.packageManager
                    // The !! throws if the package has no launch intent.
                    val intent = packageManager.getLaunchIntentForPackage(
                        applicationContext.packageName
                    )!!
                    val componentName = intent.component
                    // The restart intent clears the task and starts the launch activity, then the
                    // process exits with status 0, so the app comes back in a fresh process.
                    val mainIntent = Intent.makeRestartActivityTask(componentName)
                    applicationContext.startActivity(mainIntent)
                    Runtime.getRuntime().exit(0)
                }
                builder.show()
            }
        } else {
            setCheckPref("true")
        }
        // Checked whatever the checkPref branch did; the stored boolean, false when missing, is
        // passed to n3_2.g.
        if (s == "noti") {
            if (sp.getBoolean("noti", false)) {
                n3_2.g(true)
            } else {
                n3_2.g(false)
            }
        }
    }

    /**
     * Gives the dark mode list its selected entry text as summary, and any other list preference
     * the fixed text Unknown Preference.
     */
    override fun provideSummary(preference: ListPreference): CharSequence? {
        val key = getString(R.string.dark_mode)
        return if (preference.key == key) preference.entry else "Unknown Preference"
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }
}
