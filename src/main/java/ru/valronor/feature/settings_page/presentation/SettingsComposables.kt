package ru.valronor.feature.settings_page.presentation

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valronor.R
import ru.valronor.common.core.utils.AppLanguage

/** A section title of the settings list. */
@Composable
fun RowCategoryView(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
    )
}

/** A setting's row: its title, an optional second line, and what [end] puts at its end. */
@Composable
private fun SettingRow(title: String, subtitle: String? = null, onClick: (() -> Unit)? = null, end: @Composable () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontSize = 16.sp)
            subtitle?.let { Text(text = it, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        end()
    }
}

/**
 * Without the permission to post notifications a card leads to the system's notification
 * settings; with it, a switch turns the notifications on and off.
 */
@Composable
fun NotificationsSetting(
    isNotificationsPermissionGranted: Boolean,
    isNotificationsEnabled: Boolean,
    viewModel: SettingsViewModel,
    openNotificationSettings: () -> Unit,
) {
    if (!isNotificationsPermissionGranted) {
        SettingRow(
            title = stringResource(R.string.notificationsDisable),
            subtitle = stringResource(R.string.notificationsDisableDescription),
        ) {
            Button(onClick = openNotificationSettings) { Text(text = stringResource(R.string.accessNotification)) }
        }
    } else {
        SettingRow(title = stringResource(R.string.notificationTitle)) {
            Switch(checked = isNotificationsEnabled, onCheckedChange = viewModel::setNotificationsEnabled)
        }
    }
}

/** The three night modes; a choice is stored and applied at once. */
@Composable
fun ApplicationTheme(theme: Int, viewModel: SettingsViewModel, setTheme: (Int) -> Unit) {
    SettingRow(title = stringResource(R.string.themeTitle))
    listOf(
        Triple(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.settings_theme_auto, R.string.settings_theme_auto_desc),
        Triple(AppCompatDelegate.MODE_NIGHT_NO, R.string.settings_theme_day, R.string.settings_theme_day_desc),
        Triple(AppCompatDelegate.MODE_NIGHT_YES, R.string.settings_theme_night, R.string.settings_theme_night_desc),
    ).forEach { (mode, title, description) ->
        val select = {
            viewModel.setTheme(mode)
            setTheme(mode)
        }
        SettingRow(title = stringResource(title), subtitle = stringResource(description), onClick = select) {
            RadioButton(selected = theme == mode, onClick = select)
        }
    }
}

/** The language in use; a click opens the choice. */
@Composable
fun SelectLanguage(viewModel: SettingsViewModel, selectLanguage: () -> Unit) {
    val language by viewModel.language.collectAsState()
    SettingRow(
        title = stringResource(R.string.appLanguage),
        subtitle = stringResource(if (language == AppLanguage.RU) R.string.settings_language_ru else R.string.settings_language_en),
        onClick = selectLanguage,
    )
}

@Composable
fun SelectInstallationMethod(selectInstallationMethod: () -> Unit) {
    SettingRow(
        title = stringResource(R.string.installMethodTitle),
        subtitle = stringResource(R.string.changeInstallMethod),
        onClick = selectInstallationMethod,
    )
}

/** Whether the modded game is installed; without it, a button leads to its download. */
@Composable
fun IsModdedAPKInstalledSetting(isModdedAPKInstalled: Boolean) {
    val context = LocalContext.current
    SettingRow(
        title = stringResource(R.string.target_game_select_variant_tanks_modded),
        subtitle = stringResource(if (isModdedAPKInstalled) R.string.installed else R.string.manager_screen_apk_not_found_title),
    ) {
        if (!isModdedAPKInstalled) {
            Button(onClick = {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.download_modded_apk_url))))
            }) { Text(text = stringResource(R.string.modapk_not_found_dialog_button)) }
        }
    }
}

/**
 * The shared service needs the storage permissions (below Android 11); once they are granted in
 * the system's settings, the program starts again to take them.
 */
@Composable
fun VendingSharedServiceSetting(
    isSharedServicePermissionsGranted: Boolean,
    isModdedAPKInstalled: Boolean,
    restartApp: () -> Unit,
) {
    if (isModdedAPKInstalled && !isSharedServicePermissionsGranted) {
        SettingRow(
            title = stringResource(R.string.permissions_not_granted_title),
            subtitle = stringResource(R.string.permissions_not_granted_message),
        ) {
            Button(onClick = restartApp) { Text(text = stringResource(R.string.try_again)) }
        }
    }
}

/** Lets the modded game load mods from outside the program (the shared service's flag). */
@Composable
fun ExternalMods(isExternalModsEnabled: Boolean, setIsExternalModsEnabled: (Boolean) -> Unit) {
    SettingRow(title = stringResource(R.string.enable_external_mods)) {
        Switch(checked = isExternalModsEnabled, onCheckedChange = setIsExternalModsEnabled)
    }
}
