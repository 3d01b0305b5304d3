package ru.valronor.feature.settings_page.presentation

import android.app.UiModeManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import ru.valronor.R
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.settings_page.presentation.mapper.SettingsViewModelMapper

private const val INSTALLATION_METHOD = "installation_method"
private const val THEME = "theme"

class SettingsViewModel @Inject constructor(
    private val settingsMapper: SettingsViewModelMapper,
    private val preferencesService: PreferencesService,
    private val uiModeManager: UiModeManager
) : BaseViewModel() {

    private var notificationPermissionGranted: Boolean = false

    private val _settingsItems = MutableLiveData<List<DelegateAdapterItem>>()
    fun observeSettingsItems(): LiveData<List<DelegateAdapterItem>> = _settingsItems

    private val _themeType = MutableLiveData<Int>()
    fun observeThemeType(): LiveData<Int> = _themeType

    fun clear() {
        _settingsItems.value = mutableListOf()
    }

    fun getSettingsItems() {
        launch(Dispatchers.IO) {

            // A null device state counts as not subscribed.
            val notificationIsEnabled: Boolean = OneSignal.getDeviceState()?.isSubscribed ?: false

            supervisorScope {
                val nightItem = async {
                    // The codes -1, 1 and 2 are the values the mapper compares to select the auto,
                    // day and dark toggles. 0 selects none of them.
                    when (uiModeManager.nightMode) {
                        UiModeManager.MODE_NIGHT_AUTO -> -1
                        UiModeManager.MODE_NIGHT_NO -> 1
                        UiModeManager.MODE_NIGHT_YES -> 2
                        else -> 0
                    }
                }
                val installMethodItem = async {
                    // A missing or unrecognised stored value gives null, which the mapper shows as
                    // the "not selected" text.
                    when (preferencesService.getString(INSTALLATION_METHOD)) {
                        InstallationMethod.NATIVELY.toString() -> R.string.installation_method_natively
                        InstallationMethod.EMULATOR.toString() -> R.string.installation_method_emulator
                        else -> null
                    }
                }
                // postValue because this runs on the IO dispatcher. Both awaits finish before the
                // list is published.
                _settingsItems.postValue(
                    settingsMapper.map(
                        notificationIsEnabled,
                        { setTheme(it) },
                        nightItem.await(),
                        installMethodItem.await(),
                        notificationPermissionGranted
                    )
                )
            }

        }
    }

    // Stores the chosen theme, then publishes it so the view can apply it
    private fun setTheme(themeType: Int) {
        launch(Dispatchers.IO) {
            preferencesService.saveString(THEME, themeType.toString())
        }.invokeOnCompletion {
            // The completion handler also runs when the save fails or is cancelled. It may run off
            // the main thread, hence postValue.
            _themeType.postValue(themeType)
        }
    }

    fun setInstallMethod(type: InstallationMethod) {
        launch(Dispatchers.IO) {
            preferencesService.saveString(INSTALLATION_METHOD, type.toString())
        }.invokeOnCompletion {
            // Rebuilds the list after the save coroutine ends, so the install-method row shows the
            // newly stored value.
            getSettingsItems()
        }
    }

    fun setNotificationPermissionIsGranted(status: Boolean) {
        // Only read by the next getSettingsItems call. Setting it does not rebuild the list.
        notificationPermissionGranted = status
    }
}
