package ru.valronor.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.valronor.pusher.ValroNorPusher
import unnamed.ApiConfig
import unnamed.Combiner
import unnamed.EventHub
import unnamed.GotoDetailScreenEvent
import unnamed.LayoutParamsHolder
import unnamed.LocalContent
import unnamed.LocaleHelper
import unnamed.Logger
import unnamed.Mapper
import unnamed.MainViewModel
import unnamed.ProviderFactory
import unnamed.ResultBinder
import unnamed.ResultContract
import unnamed.ResultState
import unnamed.Settings2
import unnamed.TextStringResources
import unnamed.ViewModelBindings
import unnamed.ViewModelDependencies
import unnamed.ViewModelFactory
import unnamed.Wrapper

class MainActivity : AppCompatActivity() {

    /**
     * Registered at construction because activity result launchers must be registered before the
     * activity is started; a denial is only logged.
     */
    private val permissionLauncher =
        registerForActivityResult(ResultContract(1)) {
            if (!it) logError("Permission Launcher", "Notifications permission denied")
        }

    private val resultState = ResultState(1, false)

    /**
     * Only RESULT_OK marks the shared state as granted; any other result leaves it unchanged.
     */
    private val resultLauncher = registerForActivityResult(ResultContract(2)) {
        if (it.resultCode == Activity.RESULT_OK) {
            resultState.granted = true
        }
    }

    /**
     * The factory is read lazily on first access, so mainViewModel must not be touched before
     * onCreate assigns viewModelFactory.
     */
    private val mainViewModel: MainViewModel by viewModels { viewModelFactory }

    private lateinit var appLauncher: Settings2

    private lateinit var viewModelFactory: ViewModelFactory

    companion object{
        private const val DEFAULT_VALUE = 0

        /**
         * On Tiramisu and later the flags overload and longVersionCode are used; the Long is
         * truncated to Int, so codes above Int.MAX_VALUE would wrap.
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
         * Runs on IO and never blocks the UI; 200 applies the remote config, 403 sets the ban
         * flag, any other code is logged.
         */
        private fun MainActivity.launchInitialTask() {
            CoroutineScope(Dispatchers.IO).launch {
                val versionResponse = getVersionCode(this@launchInitialTask).startupTask()
                when (versionResponse.code) {
                    200 -> {
                        // A 200 with no body is ignored rather than treated as an error.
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
            // The notification handler sees every non-null intent, even ones without a data URI.
            intent?.let {
                ValroNorPusher.handleNotificationIntent(it)
            }
            val intentWithData = intent ?: return
            val data = intentWithData.data ?: return
            val resourceId = data.lastPathSegment ?: return
            // A non-numeric last segment posts no event, but the data is still cleared below.
            val id = resourceId.toIntOrNull()
            id?.let {
                EventHub.bus.post(GotoDetailScreenEvent(it))
            }
            // Clearing the data stops the same deep link from being handled again when the intent
            // is reused.
            intentWithData.data = null
        }

    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here applies the chosen locale before any resources are loaded.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = application as ValroNorApplication
        val repository = application.repository()
        val networkModule = ApiConfig(29)
        val applicationModule = Logger(2)
        val coroutineModule = LocalContent(8)
        val metaModule = Wrapper(applicationModule, 8)
        val data = Combiner(networkModule, metaModule, 6)
        val metaSnapshot = Wrapper(data, 11)
        val metaRepo = ProviderFactory.create(repository)
        val coroutine = Mapper(coroutineModule, metaModule, 3)
        val editorConfig = TextStringResources(coroutine, 1)
        val viewModelModules = ViewModelDependencies(metaSnapshot, metaRepo, editorConfig, 0)

        appLauncher = Settings2()
        viewModelFactory = ViewModelFactory(ViewModelBindings.bind(MainViewModel::class.java, viewModelModules))

        // Cleared again in onDestroy only if it still points at this instance.
        application.currentActivity = this
        // The result binder is only created on Android R and later; on older versions it stays as
        // it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            application.resultBinder = ResultBinder(this, resultLauncher, resultState)
        }

        with(mainViewModel) {
            launchOn(Dispatchers.IO) {
                settingsDataStore.fetchDataFromDisk()
            }
        }

        val window = window
        LayoutParamsHolder.setup(window)
        // Blocks the main thread until supported locales are fetched, so they are ready before the
        // content is composed.
        runBlocking {
            supportedLocalesFetcher.startupTask()
        }

        setContent {
            MainScreen()
        }

        with(mainViewModel) {
            launchOn(Dispatchers.IO) {
                settingsDataStore.fetchDataFromDisk()
            }
        }

        // Each true value from isCrashed starts CrashActivity.
        mainViewModel.isCrashed.observe(this) {
            if (it) startActivity(Intent(this, CrashActivity::class.java))
        }

        CoroutineScope(Dispatchers.IO).launch {
            launchInitialTask()
        }

        CoroutineScope(Dispatchers.IO).launch {
            appLauncher.startupTask()
        }

        // Handles a deep link or notification that started the activity; later ones come through
        // onNewIntent.
        processLaunchIntent(intent)
    }

    override fun onDestroy() {
        val application = application as ValroNorApplication
        // Drop the application's references to this activity so it is not leaked
        val resultBinder = application.resultBinder
        // Compared by identity so a newer activity's binder is not cleared by an older instance
        // being destroyed.
        if (resultBinder != null && resultBinder.activity === this) {
            application.resultBinder = null
        }
        if (application.currentActivity === this) {
            application.currentActivity = null
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the latest launch.
        setIntent(intent)
        processLaunchIntent(intent)
    }

}
