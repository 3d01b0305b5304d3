/*
 * Hosts the app's Compose screens and links the activity to the application object for as long as
 * it lives. onCreate injects dependencies, registers itself on the application (and, on Android R
 * and later, a folder-access helper), applies the saved night mode, sets the content, watches the
 * crash flag, fetches version data in the background, asks for notification permission and then
 * routes the launch intent. onDestroy clears those application references only while they still
 * point at this instance. Later intents go through the same processLaunchIntent path as the
 * launching one.
 */
package ru.valronor.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.R
import ru.valronor.app.di.DaggerMainComponent
import ru.valronor.common.core.base.di.ViewModelFactory
import ru.valronor.common.core.utils.ActivityResultActionManager
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.LanguageManager
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.SAFPermissionsHelper
import ru.valronor.pusher.ValroNorPusher

class MainActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; the callback receives true when the permission is granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!it) logError("Permission Launcher", "Notifications permission denied")
        }

    /**
     * The same instance is handed to SAFPermissionsHelper together with resultLauncher, so
     * resultLauncher's callback reaches whatever action is pending here.
     */
    private val resultState = ActivityResultActionManager()

    /**
     * RESULT_OK hands the returned data to the pending folder-access action; any other result
     * cancels it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            resultState(it.data)
        } else {
            resultState.onCanceled()
        }
    }

    /**
     * The factory is a lateinit set by injection, and this lazy delegate reads it only on first
     * access, so mainViewModel must not be touched before inject runs in onCreate.
     */
    private val mainViewModel: MainActivityViewModel by viewModels { viewModelFactory }

    lateinit var dialogsManager: DialogsManager

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read through the application each time it is accessed, so nothing is cached in the activity.
     */
    private val settingsDataStore: PreferencesService
        get() = (application as ValroNorApplication).preferencesService

    companion object{
        private const val DEFAULT_VALUE = 0

        /**
         * Flag value 0 requests no extra package details. On API 33 and later the long code is
         * narrowed with toInt, so 42L becomes 42.
         */
        private fun MainActivity.getVersionCode(context: Context): Int {
            val packageManager = context.packageManager

            val packageInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(
                            DEFAULT_VALUE.toLong()
                        )
                    )
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(context.packageName, DEFAULT_VALUE)
                }

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                packageInfo.longVersionCode.toInt()
            else
                @Suppress("DEPRECATION")
                packageInfo.versionCode
        }


        /**
         * Runs on its own IO scope and sends this build's version code. A 200 response fills
         * RemoteConfig from the body, a 403 sets the ban flag, and any other code is logged; for
         * example, 500 logs "Response code: 500".
         */
        private fun MainActivity.launchInitialTask() {
            CoroutineScope(Dispatchers.IO).launch {
                val versionResponse = mainViewModel.getVersion(getVersionCode(this@launchInitialTask))
                when (versionResponse.code) {
                    200 -> {
                        // A 200 response with a null body ends the coroutine without touching
                        // RemoteConfig.
                        val body = versionResponse.body ?: return@launch
                        RemoteConfig.setVersionTag(body.versionList)
                        RemoteConfig.setCoins(body.featureToggle)
                        RemoteConfig.setServicesVersion(body.tbValroNorEdition)
                    }

                    403 -> BanPreferences.updateBanFlag()

                    else -> logError(
                        tag = "VersionApiData Response",
                        throwable = Throwable("Response code: ${versionResponse.code}")
                    )
                }
            }
        }

        // A deep link carries the item id as the last path segment
        private fun processLaunchIntent(intent: Intent?) {
            // Every non-null intent goes to the pusher first, including one that carries no data.
            intent?.let {
                ValroNorPusher.handleNotificationIntent(it)
            }
            val intentWithData = intent ?: return
            val data = intentWithData.data ?: return
            val resourceId = data.lastPathSegment ?: return
            // For example, a last segment of "57" posts the event for 57, while "abc" gives null
            // and posts nothing but still reaches the clearing step below.
            val id = resourceId.toIntOrNull()
            id?.let {
                EventHub.bus.post(GotoDetailScreenEvent(it))
            }
            // Clearing the data means a later pass over the same Intent object stops at the data
            // check and posts no second event. An intent whose last path segment is null returns
            // before this line and keeps its data.
            intentWithData.data = null
        }

    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = application as ValroNorApplication
        // Sets dialogsManager and viewModelFactory.
        DaggerMainComponent.factory().create(this).inject(this)

        // The reference is released in onDestroy, but only if it still points at this instance.
        application.mainActivity = this
        // The folder-access helper is only created on Android R and later; on older versions it
        // stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            application.safPermissionsHelper = SAFPermissionsHelper(this, resultLauncher, resultState)
        }

        with(mainViewModel) {
            // The theme is read off the main thread, and fetchDataFromDisk switches to Main only
            // to apply it.
            launchOn(Dispatchers.IO) {
                settingsDataStore.fetchDataFromDisk()
            }
        }

        // The screens lay themselves out under the system bars and pad by their insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            MainScreen()
        }

        with(mainViewModel) {
            launchOn(Dispatchers.IO) {
                settingsDataStore.fetchDataFromDisk()
            }
        }

        // Each true value starts CrashActivity; false values are ignored.
        mainViewModel.isCrashed.observe(this) {
            if (it) startActivity(Intent(this, CrashActivity::class.java))
        }

        // launchInitialTask starts its own IO coroutine, so this outer one only kicks it off and
        // finishes.
        CoroutineScope(Dispatchers.IO).launch {
            launchInitialTask()
        }

        // Notifications need a runtime grant from Android 13 on; a denial is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Handles the intent that created the activity; later intents arrive through onNewIntent.
        processLaunchIntent(intent)
    }

    override fun onDestroy() {
        val application = application as ValroNorApplication
        // Drop the application's references to this activity so it is not leaked
        val safPermissionsHelper = application.safPermissionsHelper
        // Compared by identity so a newer activity's helper is not cleared by an older instance
        // being destroyed.
        if (safPermissionsHelper != null && safPermissionsHelper.activity === this) {
            application.safPermissionsHelper = null
        }
        // The same identity check applies here, so an older instance cannot clear a newer
        // activity's registration.
        if (application.mainActivity === this) {
            application.mainActivity = null
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, whose data processLaunchIntent then
        // clears.
        setIntent(intent)
        processLaunchIntent(intent)
    }

    /** Marks [itemId] as the bottom bar's selected tab, without opening it (the error screen's caller tab). */
    fun setNavigationBarItem(itemId: Int) {
        // An id that is not in the menu finds no item, and the selection stays unchanged.
        findViewById<BottomNavigationView>(R.id.navigationBar).menu.findItem(itemId)?.isChecked = true
    }

    fun setToolBarAndNavigationBarGone() {
        // Only the view with id navigationBar is hidden; setToolBarAndNavigationBarVisible shows
        // it again.
        findViewById<View>(R.id.navigationBar).isVisible = false
    }

    fun setToolBarAndNavigationBarVisible() {
        findViewById<View>(R.id.navigationBar).isVisible = true
    }

    /** Applies the saved colour theme (night mode) before the screens show. */
    private suspend fun PreferencesService.fetchDataFromDisk() {
        // The stored value goes straight to setDefaultNightMode, so it must be one of
        // AppCompatDelegate's MODE_NIGHT constants.
        val theme = getTheme()
        withContext(Dispatchers.Main) { AppCompatDelegate.setDefaultNightMode(theme) }
    }

}
