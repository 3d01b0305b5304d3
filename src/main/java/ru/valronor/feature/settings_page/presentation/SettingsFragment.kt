/*
 * Shows the settings screen as Compose content inside a fragment, with SettingsViewModel state
 * flows collected in SettingsScreen and user actions routed back to fragment methods passed in as
 * function references. Those methods open system notification settings, show selector dialogs,
 * apply the night mode and relaunch the app. onCreate injects viewModelFactory, which must happen
 * before viewModel is first read. onStart reloads the permission, installation and mods state each
 * time the fragment becomes visible, and onViewCreated starts ViewCreatedLaunchAction for the
 * view's lifetime.
 */
package ru.valronor.feature.settings_page.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.di.ViewModelFactory
import ru.valronor.common.core.utils.AlertDialogUtils
import ru.valronor.common.core.utils.AppLanguage
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.InstallDialogsHelper
import ru.valronor.feature.coins_page.presentation.RootApplicationTheme
import ru.valronor.feature.settings_page.di.SettingsComponent

@OptIn(ExperimentalMaterial3Api::class)
class SettingsFragment : Fragment() {

  /**
   * Set by SettingsComponent in onCreate; reading viewModel before then throws
   * UninitializedPropertyAccessException, because the factory lambda reads this lateinit field.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  /**
   * Created lazily on first access and kept in the fragment's ViewModelStore, so it survives
   * configuration changes while the fragment does.
   */
  val viewModel: SettingsViewModel by viewModels { viewModelFactory }

  /**
   * Does nothing below API 33 (TIRAMISU), so on older devices the notifications row opens no
   * screen. NEW_TASK lets the system settings activity start in its own task.
   */
  internal fun openNotificationSettings() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(Settings.EXTRA_APP_PACKAGE, "ru.valronor")
      }.also {
        startActivity(it)
      }
    }
  }

  /**
   * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices always report
   * true; on 33 and above the current grant state is checked on every call.
   */
  fun getNotificationsPermissionGranted(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
      || ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.POST_NOTIFICATIONS
      ) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * New dialog helpers are built on each call. The action runs on the main dispatcher in the
   * view's lifecycle scope, so it is cancelled when the view is destroyed; calling this with no
   * view makes viewLifecycleOwner throw.
   */
  internal fun selectInstallationMethod() {
    val context = requireContext()
    val dialogsManager = DialogsManager(context)
    val installDialogsHelper = InstallDialogsHelper(context, dialogsManager)
    val application = requireActivity().application as ValroNorApplication
    val preferencesService = application.preferencesService

    viewLifecycleOwner.lifecycleScope.launch(
      Dispatchers.Main,
      block = InstallationMethodAction(
        preferencesService,
        installDialogsHelper,
        this@SettingsFragment,
      )
    )
  }

  internal fun selectLanguage() {
    val context = requireContext()
    val dialogsManager = DialogsManager(context)

    // Positions must match the indices below: 0 is RU and 1 is EN, and the selected index is
    // passed to LanguageSelectionCallback.
    val languages = listOf("🇷🇺 Русский", "🇺🇸 English")

    // Set initial selection based on the selected language
    val initialSelection = when (viewModel.language.value) {
      AppLanguage.RU -> 0
      AppLanguage.EN -> 1
    }

    // Wrapped in LiveData so the dialog can read and update the highlighted row, starting at the
    // current language.
    val initialSelectedIndex = MutableLiveData(initialSelection)

    val onLanguageSelected =
      LanguageSelectionCallback(this@SettingsFragment)

    val parameters = AlertDialogUtils.SelectorDialogParameters(
      title = getString(R.string.languageSelection),
      positiveButtonAction = { _, index -> onLanguageSelected(index) },
      variants = languages,
      selectedItemIndex = initialSelectedIndex,
    )

    dialogsManager.show(parameters)
  }

  /**
   * Example: MODE_NIGHT_YES makes isAppearanceLightStatusBars false (light icons for a dark
   * background). Follow-system reads Resources.getSystem(), which is the device configuration
   * rather than the activity's, so the icons follow the phone's night mode.
   */
  internal fun setTheme(mode: Int) {
    AppCompatDelegate.setDefaultNightMode(mode)
    WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView).apply {
      // Dark status bar icons are used for MODE_NIGHT_NO; follow-system and other modes pick them
      // from the device's current night mode.
      isAppearanceLightStatusBars = when (mode) {
        AppCompatDelegate.MODE_NIGHT_YES -> false
        AppCompatDelegate.MODE_NIGHT_NO -> true
        else -> (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) !=
          Configuration.UI_MODE_NIGHT_YES
      }
    }
  }

  /**
   * getLaunchIntentForPackage can return null, and then nothing happens. NEW_TASK with CLEAR_TASK
   * clears the existing task so the launcher activity starts fresh, and finishing the current
   * activity removes it as well.
   */
  internal fun restartApp() {
    val context = requireContext()
    val packageManager = context.packageManager
    val intent = packageManager.getLaunchIntentForPackage(context.packageName)

    intent?.apply {
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }?.also {
      startActivity(it)
      requireActivity().finish()
    }
  }

  /**
   * Each collectAsState triggers recomposition when its flow emits; the order of the item blocks
   * sets the order of the rows on screen.
   */
  @Composable
  fun SettingsScreen() {
    val isNotificationsPermissionGranted by viewModel.isNotificationsPermissionGranted.collectAsState()
    val isNotificationsEnabled by viewModel.isNotificationsEnabled.collectAsState()
    val theme by viewModel.theme.collectAsState()
    val isExternalModsEnabled by viewModel.isExternalModsEnabled.collectAsState()
    val isSharedServicePermissionsGranted by viewModel.isSharedServicePermissionsGranted.collectAsState()
    val isModdedAPKInstalled by viewModel.isModdedAPKInstalled.collectAsState()
    val language by viewModel.language.collectAsState()

    Scaffold(
      modifier = Modifier
        .fillMaxSize()
        .windowInsetsPadding(WindowInsets.systemBars),
      topBar = {
        CenterAlignedTopAppBar(
          colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            titleContentColor = MaterialTheme.colorScheme.primary,
          ),
          title = { Text(text = stringResource(R.string.settings), fontWeight = FontWeight.ExtraBold) },
        )
      },
      content = { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
          item {
            RowCategoryView(stringResource(R.string.application))
          }
          item {
            NotificationsSetting(
              isNotificationsPermissionGranted,
              isNotificationsEnabled,
              viewModel,
              ::openNotificationSettings,
            )
          }
          item {
            // setTheme is passed so the row can apply the chosen mode immediately, on top of any
            // state it stores through viewModel.
            ApplicationTheme(theme, viewModel, ::setTheme)
          }
          item {
            SelectLanguage(viewModel, ::selectLanguage)
          }
          item {
            RowCategoryView(stringResource(R.string.installation))
          }
          item {
            SelectInstallationMethod(::selectInstallationMethod)
          }
          item {
            IsModdedAPKInstalledSetting(isModdedAPKInstalled)
          }
          item {
            // Receives restartApp as its callback, so the process-level state it shows is picked
            // up only after a relaunch.
            VendingSharedServiceSetting(
              isSharedServicePermissionsGranted,
              isModdedAPKInstalled,
              ::restartApp
            )
          }
          item {
            RowCategoryView("Wargaming.net")
          }
          item {
            // A bound reference, so toggling the row calls the setter on this fragment's viewModel
            // instance.
            ExternalMods(
              isExternalModsEnabled,
              viewModel::setIsExternalModsEnabled,
            )
          }
        }
      }
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val application = requireActivity().application as ValroNorApplication
    // Runs after super.onCreate, when the fragment is attached and requireActivity() cannot throw,
    // and before any view or viewModel access.
    SettingsComponent.init(application.preferencesService).inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Disposes the composition when the fragment's view lifecycle is destroyed rather than when
      // the view is detached, so recreated views each get a new composition.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        RootApplicationTheme {
          SettingsScreen()
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Runs again when the user returns from system settings, so a permission granted or revoked
    // there appears without recreating the fragment.
    viewModel.setNotificationsPermissionGranted(getNotificationsPermissionGranted())

    viewModel.loadIsModdedAPKInstalled(requireContext())
    viewModel.loadSharedServiceState(requireContext())
    viewModel.loadExternalModsEnabled(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Tied to the view lifecycle, so the action is cancelled in onDestroyView and restarted with
    // each new view.
    viewLifecycleOwner.lifecycleScope.launch(block = ViewCreatedLaunchAction(this@SettingsFragment))
  }
}
