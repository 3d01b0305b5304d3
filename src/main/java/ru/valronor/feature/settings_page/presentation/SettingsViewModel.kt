package ru.valronor.feature.settings_page.presentation

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.utils.AppLanguage
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.SharedService

/**
 * The settings screen's state: each setting as a StateFlow that the screen collects, and the
 * calls that change them.
 */
class SettingsViewModel @Inject constructor(
    private val preferencesService: PreferencesService,
) : BaseViewModel() {

    /**
     * The applied night mode (AppCompatDelegate's MODE_NIGHT_*), which MainActivity takes from
     * the preferences at start.
     */
    private val _theme = MutableStateFlow(AppCompatDelegate.getDefaultNightMode())
    val theme: StateFlow<Int> = _theme

    val language: StateFlow<AppLanguage> = preferencesService.languageFlow
        .map { if (it == "ru") AppLanguage.RU else AppLanguage.EN }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppLanguage.EN)

    val isNotificationsEnabled: StateFlow<Boolean> = preferencesService.notificationsEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _isNotificationsPermissionGranted = MutableStateFlow(false)
    val isNotificationsPermissionGranted: StateFlow<Boolean> = _isNotificationsPermissionGranted

    private val _isExternalModsEnabled = MutableStateFlow(false)
    val isExternalModsEnabled: StateFlow<Boolean> = _isExternalModsEnabled

    private val _isSharedServicePermissionsGranted = MutableStateFlow(false)
    val isSharedServicePermissionsGranted: StateFlow<Boolean> = _isSharedServicePermissionsGranted

    private val _isModdedAPKInstalled = MutableStateFlow(false)
    val isModdedAPKInstalled: StateFlow<Boolean> = _isModdedAPKInstalled

    /** The application context that the shared service's calls need, from the last load. */
    private var context: Context? = null

    // Publishes the chosen theme at once, so the view applies it, and stores it for the next start
    fun setTheme(themeType: Int) {
        _theme.value = themeType
        launch(Dispatchers.IO) {
            preferencesService.setTheme(themeType)
        }
    }

    fun setLanguage(language: AppLanguage): Job = launch(Dispatchers.IO) {
        preferencesService.setLanguage(language.name.lowercase())
    }

    fun setInstallMethod(type: InstallationMethod) {
        launch(Dispatchers.IO) {
            preferencesService.setInstallMethod(type)
        }
    }

    /**
     * Push goes on or off with the switch (disablePush(false) turns it on).
     */
    fun setNotificationsEnabled(isEnabled: Boolean) {
        OneSignal.disablePush(!isEnabled)
        launch(Dispatchers.IO) {
            preferencesService.setNotificationStatus(isEnabled)
        }
    }

    fun setNotificationsPermissionGranted(status: Boolean) {
        _isNotificationsPermissionGranted.value = status
    }

    fun loadIsModdedAPKInstalled(context: Context) {
        launch(Dispatchers.IO) {
            _isModdedAPKInstalled.value = preferencesService.isModdedAPKInstalled(context)
        }
    }

    fun loadSharedServiceState(context: Context) {
        _isSharedServicePermissionsGranted.value = preferencesService.isSharedServicePermissionsGranted(context)
    }

    /**
     * The external mods are on while the shared service's flag file exists.
     */
    fun loadExternalModsEnabled(context: Context) {
        this.context = context.applicationContext
        launch(Dispatchers.IO) {
            SharedService.execute(context, { _isExternalModsEnabled.value = externalModsEnabled }, {
                _isExternalModsEnabled.value = false
            })
        }
    }

    fun setIsExternalModsEnabled(isEnabled: Boolean) {
        val context = context ?: return
        launch(Dispatchers.IO) {
            SharedService.execute(context, {
                setExternalModsEnabled(isEnabled)
                _isExternalModsEnabled.value = externalModsEnabled
            }, {})
        }
    }
}
