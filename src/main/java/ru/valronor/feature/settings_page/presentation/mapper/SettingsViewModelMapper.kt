/*
 * Builds the settings screen's rows for a delegate adapter from the notification, theme and
 * install-method state. map picks one of three layouts by SDK level and notification permission.
 * Every layout has the notification switch (id 1) and the theme toggle group (id 2). The layouts
 * for Android 11 and later add the install-method row (id 3), and on Android 13 without permission
 * a notification card comes first. The switch's callback goes to setPushEnabled, which toggles
 * OneSignal push and tracks the subscription state. The theme toggles forward AppCompatDelegate
 * night-mode constants to the setTheme lambda that the caller passes in.
 */
package ru.valronor.feature.settings_page.presentation.mapper

import android.content.res.Resources
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.valronor.R
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.more_item.MoreItemViewModel
import ru.valronor.common.coreui.view.more_item.ToggleButtonsItemModel
import ru.valronor.common.coreui.view.notification_card.NotificationCardViewModel

/**
 * Preference key under which the OneSignal user id is saved once the device reports itself
 * subscribed.
 */
private const val PLAYER_ID = "player_id"

class SettingsViewModelMapper @Inject constructor(
    private val appResources: Resources,
    private val preferencesService: PreferencesService
) {

    /**
     * A row becomes a switch when block is given and a toggle group when items are given; the id
     * is chosen by map.
     */
    private fun createMoreItem(
        id: Int,
        title: String,
        checked: Boolean = false,
        items: List<ToggleButtonsItemModel>? = null,
        block: ((Boolean) -> Unit)? = null
    ): MoreItemViewModel {
        return MoreItemViewModel(
            id = id,
            title = title,
            checked = checked,
            callback = block,
            toggleButtonsData = items
        )
    }

    // Switches OneSignal push and waits in the background until the subscription state follows
    private fun setPushEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            OneSignal.disablePush(false)
            // The scope is created here and tied to no lifecycle, so the check keeps running after
            // the screen or mapper is gone.
            CoroutineScope(Dispatchers.IO).launch {
                // Checks the device state over and over, with no pause between checks, and leaves
                // only through the break below.
                while (true) {
                    val deviceState = OneSignal.getDeviceState()

                    // A null device state counts as not subscribed, so the loop goes on.
                    if (deviceState?.isSubscribed == true) {
                        // If userId is null, an empty string is stored under PLAYER_ID.
                        preferencesService.saveString(
                            PLAYER_ID,
                            deviceState.userId ?: ""
                        )
                        break
                    }
                }
            }
        } else {
            OneSignal.disablePush(true)
            CoroutineScope(Dispatchers.IO).launch {
                while (true) {
                    val deviceState = OneSignal.getDeviceState()

                    // Only an explicit false ends the loop; a null state keeps it polling, and
                    // nothing is written to preferences on this path.
                    if (deviceState?.isSubscribed == false) {
                        break
                    }
                }
            }
        }
    }

    /**
     * The active value is compared with -1, 1 and 2, the values of MODE_NIGHT_FOLLOW_SYSTEM,
     * MODE_NIGHT_NO and MODE_NIGHT_YES. For example, active = 2 marks only the dark toggle, and a
     * value outside these three marks none. installMethodType is a string resource id, and null
     * falls back to installMethodNotSelected.
     */
    fun map(
        notificationState: Boolean,
        setTheme: (Int) -> Unit,
        active: Int,
        installMethodType: Int?,
        notificationPermissionIsGranted: Boolean
    ): List<DelegateAdapterItem> {
        // Logs the switch state under the tag "notificationState" on every call.
        Log.d("notificationState", notificationState.toString())
        // Below Android 11 the list has only the notification switch and the theme group, with no
        // install-method row.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            listOf(
                createMoreItem(
                    id = 1,
                    title = appResources.getString(R.string.notificationTitle),
                    checked = notificationState,
                    block = { setPushEnabled(it) }
                ),
                createMoreItem(
                    id = 2,
                    title = appResources.getString(R.string.themeTitle),
                    items = listOf(
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) },
                            active == -1,
                            R.drawable.theme_auto_selector
                        ),
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_NO) },
                            active == 1,
                            R.drawable.theme_day_selector
                        ),
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_YES) },
                            active == 2,
                            R.drawable.theme_dark_selector
                        )
                    )
                )
            )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationPermissionIsGranted)
            // On Android 13 and later, without the notification permission, a card comes before
            // the same three rows that the last branch builds.
            listOf(
                NotificationCardViewModel(
                    descriptionMessage = appResources.getString(R.string.notificationsDisableDescription),
                    actionTitle = appResources.getString(R.string.notificationsDisable),
                    accessNotification = appResources.getString(R.string.accessNotification)
                ),
                createMoreItem(
                    id = 1,
                    title = appResources.getString(R.string.notificationTitle),
                    checked = notificationState,
                    block = { setPushEnabled(it) }
                ),
                createMoreItem(
                    id = 2,
                    title = appResources.getString(R.string.themeTitle),
                    items = listOf(
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) },
                            active == -1,
                            R.drawable.theme_auto_selector
                        ),
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_NO) },
                            active == 1,
                            R.drawable.theme_day_selector
                        ),
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_YES) },
                            active == 2,
                            R.drawable.theme_dark_selector
                        )
                    )
                ),
                createMoreItem(
                    id = 3,
                    title = "${appResources.getString(R.string.installMethodTitle)}: ${appResources.getString(installMethodType ?: R.string.installMethodNotSelected)}"
                )
            )
        else
            listOf(
                createMoreItem(
                    id = 1,
                    title = appResources.getString(R.string.notificationTitle),
                    checked = notificationState,
                    block = { setPushEnabled(it) }
                ),
                createMoreItem(
                    id = 2,
                    title = appResources.getString(R.string.themeTitle),
                    items = listOf(
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) },
                            active == -1,
                            R.drawable.theme_auto_selector
                        ),
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_NO) },
                            active == 1,
                            R.drawable.theme_day_selector
                        ),
                        ToggleButtonsItemModel(
                            { setTheme(AppCompatDelegate.MODE_NIGHT_YES) },
                            active == 2,
                            R.drawable.theme_dark_selector
                        )
                    )
                ),
                createMoreItem(
                    id = 3,
                    title = "${appResources.getString(R.string.installMethodTitle)}: ${appResources.getString(installMethodType ?: R.string.installMethodNotSelected)}"
                )
            )
    }
}
