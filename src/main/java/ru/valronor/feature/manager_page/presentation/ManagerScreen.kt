/*
 * Shows the manager tab in Compose. It collects the view model's state flows, then shows update
 * cards when the remote game or app version is newer than the installed one. After that it shows
 * either one message (modded game missing, permissions missing, or no mods) or the reorderable
 * list of installed mods. A drag reorders a local copy of the list, and that copy goes to the view
 * model's onReordered when the drag stops. Each row's switch, delete button and click go to the
 * view model, to a confirmation dialog, or to the navigation controller.
 */
package ru.valronor.feature.manager_page.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.findNavController
import ru.valronor.R
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.InstallDialogsHelper
import ru.valronor.common.coreui.compose.tool_bar.ToolBarMain
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The manager tab: the installed mods in their priority order (a mod above wins the files it
 * shares with one below), with their outdated marks and conflicts, a switch to enable each, a
 * delete button, a drag handle to move it, and the foldable priority warning.
 */
@Composable
fun ManagerScreen(
    viewModel: ManagerViewModel,
    onSearchClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onProfileClick: () -> Unit,
) {
    // Each flow is collected as Compose state, so any new value from the view model recomposes the
    // screen.
    val installedMods by viewModel.getInstalledMods().collectAsState()
    val conflicts by viewModel.getConflictingModsMap().collectAsState()
    val deprecatedIds by viewModel.getDeprecatedModsIds().collectAsState()
    val isWarningExpanded by viewModel.isModsPriorityWarningExpanded.collectAsState()
    val isModdedAPKInstalled by viewModel.isModdedAPKInstalled.collectAsState()
    val isPermissionsGranted by viewModel.isSharedServicePermissionsGranted.collectAsState()
    val remoteGameVersion by viewModel.getRemoteGameVersion().collectAsState()
    val actualGameVersion by viewModel.getActualGameVersion().collectAsState()
    val remoteAppVersion by viewModel.getRemoteAppVersion().collectAsState()
    val actualAppVersion by viewModel.getActualAppVersion().collectAsState()
    val context = LocalContext.current
    val view = LocalView.current

    // The order shown while a mod is dragged; saved when the drag ends.
    val order = remember { mutableStateOf(installedMods) }
    // Each new list from the view model replaces the local order and drops any drag order not yet
    // saved. Without this effect, remember would keep the first list it saw.
    LaunchedEffect(installedMods) { order.value = installedMods }
    val listState = rememberLazyListState()
    val reorderState = rememberReorderableLazyListState(listState) { from, to ->
        order.value = order.value.toMutableList().apply {
            // The target index is found before the removal, because arguments are evaluated left
            // to right. With [a, b, c], moving c onto a takes a's index 0 and then removes c,
            // giving [c, a, b]. Moving a onto c takes index 2 and then removes a, giving [b, c,
            // a].
            add(indexOfFirst { it.id == to.key }, removeAt(indexOfFirst { it.id == from.key }))
        }
    }

    // Padding by the system bars' insets keeps the toolbar and the list clear of the status and
    // navigation bars.
    Column(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
        ToolBarMain(openProfile = onProfileClick, openFavorites = onFavoritesClick, openSearch = onSearchClick)
        Text(
            text = stringResource(R.string.manager_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        // An installed version of -1 never shows this card. Otherwise the card shows only while
        // the remote version is strictly higher, for example remote 12 against installed 11.
        if (actualGameVersion != -1L && remoteGameVersion > actualGameVersion) {
            // The third argument is a string resource that holds the download link, which the
            // card's button opens.
            UpdateCard(R.string.game_outdated_title, R.string.game_outdated_button, R.string.download_modded_apk_url)
        }
        // Makes the same check as for the game, using the app's own versions and its download
        // link.
        if (actualAppVersion != -1L && remoteAppVersion > actualAppVersion) {
            UpdateCard(R.string.app_outdated_title, R.string.app_outdated_button, R.string.download_application_url)
        }
        when {
            // Only the first true case is shown. A missing modded game hides the permission
            // message, and either message hides the list even when mods are installed.
            !isModdedAPKInstalled -> ApkNotFound()
            !isPermissionsGranted -> MessageCard(stringResource(R.string.permissions_not_granted_message))
            // Emptiness is checked on the view model's list, not on the local drag order.
            installedMods.isEmpty() -> MessageCard(stringResource(R.string.manager_screen_mods_not_found))
            else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // The warning is the list's first item, so it scrolls away with the mods.
                item {
                    // Sends the negation of the last collected value. The card folds or unfolds
                    // only once the view model's flow emits the new state.
                    PriorityWarning(isWarningExpanded) { viewModel.setModsPriorityWarningExpanded(!isWarningExpanded) }
                }
                // Rows come from the local order and are keyed by mod id, so the reorder state can
                // follow each row across moves. LazyColumn throws on duplicate keys, so ids must
                // be unique.
                items(order.value, key = { it.id }) { mod ->
                    ReorderableItem(reorderState, key = mod.id) {
                        // Marks a mod as outdated when its id is in the deprecated set, and looks
                        // up its conflicts by the mod itself, using an empty list when none are
                        // found. Only the handle starts a drag, and the order is saved only when
                        // the drag stops.
                        InstalledModItem(
                            mod = mod,
                            isDeprecated = mod.id in deprecatedIds,
                            conflicts = conflicts[mod].orEmpty(),
                            onClick = {
                                view.findNavController().navigate(
                                    ManagerFragmentDirections.actionTabManagerToModPageFragment(mod.id)
                                )
                            },
                            onEnabledChange = { viewModel.setEnabled(context as Activity, mod.id, it) },
                            onDelete = {
                                InstallDialogsHelper(context, DialogsManager(context)).showConfirmDeletionDialog({}) {
                                    // Casts the context to Activity, so it assumes the screen sits
                                    // in an Activity. A false result from delete shows a long
                                    // toast with the permissions title.
                                    viewModel.delete(context as Activity, mod) { deleted ->
                                        if (!deleted) Toast.makeText(context, R.string.permissions_not_granted_title, Toast.LENGTH_LONG).show()
                                    }
                                }
                            },
                            handle = Modifier.draggableHandle(onDragStopped = { viewModel.onReordered(context, order.value) }),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one installed mod's card: the drag handle, the title with its outdated and conflict lines,
 * the enable switch and the delete button.
 */
@Composable
private fun InstalledModItem(
    mod: InstalledModModel,
    isDeprecated: Boolean,
    conflicts: List<InstalledModModel>,
    onClick: () -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onDelete: () -> Unit,
    handle: Modifier,
) {
    // Padding comes before clickable, so the outer 16 and 4 dp margins are not part of the click
    // area.
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Because the caller's handle modifier is applied first, the drag gesture covers the
            // icon together with its end padding.
            Icon(
                painter = painterResource(R.drawable.ic_drag_handle),
                contentDescription = stringResource(R.string.mod_priority_drag_instruction),
                modifier = handle.padding(end = 8.dp),
            )
            // weight(1f) lets the text column take the width left over by the icon, switch and
            // button, which pushes the switch and button to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = mod.title, fontWeight = FontWeight.Bold)
                if (isDeprecated) {
                    Text(text = stringResource(R.string.mod_deprecated_title), color = MaterialTheme.colorScheme.error)
                }
                if (conflicts.isNotEmpty()) {
                    // Joins the conflicting titles with joinToString's default ", " after the
                    // label, for example "label A, B".
                    Text(
                        text = stringResource(R.string.conflicting_mods) + " " + conflicts.joinToString { it.title },
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp,
                    )
                }
            }
            // The switch only reflects mod.enabled. A tap calls onEnabledChange, and the switch
            // moves once a new list arrives from the view model.
            Switch(checked = mod.enabled, onCheckedChange = onEnabledChange)
            IconButton(onClick = onDelete) {
                Icon(painter = painterResource(R.drawable.delete_bin_line), contentDescription = stringResource(R.string.delete_mod))
            }
        }
    }
}

/**
 * Folds to its title; the title's click folds or unfolds it.
 */
@Composable
private fun PriorityWarning(isExpanded: Boolean, onToggle: () -> Unit) {
    // Clicking anywhere on the card calls onToggle, not only the title.
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onToggle)) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = stringResource(R.string.mods_priority_warning_title), fontWeight = FontWeight.Bold)
            // Folded, the card shows only the title. Unfolded, it adds the main text and four
            // bulleted tips.
            if (isExpanded) {
                Text(text = stringResource(R.string.mods_priority_warning_description_main))
                listOf(
                    R.string.mods_priority_warning_description_tip0,
                    R.string.mods_priority_warning_description_tip1,
                    R.string.mods_priority_warning_description_tip2,
                    R.string.mods_priority_warning_description_tip3,
                ).forEach { Text(text = "• " + stringResource(it)) }
            }
        }
    }
}

/**
 * Shown instead of the list when the modded game is not installed. It gives three bulleted tips
 * and a button that opens the modded APK's download link.
 */
@Composable
private fun ApkNotFound() {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.manager_screen_apk_not_found_title), fontWeight = FontWeight.Bold)
        Text(text = stringResource(R.string.manager_screen_apk_not_found_description_main))
        listOf(
            R.string.manager_screen_apk_not_found_description_tip0,
            R.string.manager_screen_apk_not_found_description_tip1,
            R.string.manager_screen_apk_not_found_description_tip2,
        ).forEach { Text(text = "• " + stringResource(it)) }
        Button(onClick = { context.openLink(R.string.download_modded_apk_url) }) {
            Text(text = stringResource(R.string.manager_screen_apk_not_found_button))
        }
    }
}

/**
 * Takes three string resource ids: the title, the button label, and the link the button opens.
 */
@Composable
private fun UpdateCard(title: Int, button: Int, link: Int) {
    val context = LocalContext.current
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weighted title fills the row, which keeps the button at the end.
            Text(text = stringResource(title), modifier = Modifier.weight(1f))
            Button(onClick = { context.openLink(link) }) { Text(text = stringResource(button)) }
        }
    }
}

/**
 * Plain padded text used for the no-permission and no-mods states.
 */
@Composable
private fun MessageCard(text: String) {
    Text(text = text, modifier = Modifier.padding(16.dp))
}

/**
 * Resolves the string resource to a URI and starts an ACTION_VIEW activity for it.
 */
private fun android.content.Context.openLink(link: Int) {
    // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a context that is not an Activity.
    // If no app can open the link, startActivity throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(link))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
