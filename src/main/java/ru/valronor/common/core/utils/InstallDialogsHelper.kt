/*
 * Builds the installer's alert, progress and selector dialogs from string resources and hands each
 * one to the injected DialogsManager to display. Each method, directly or through another method
 * here, fills one of the three AlertDialogUtils parameter types with texts from the stored Context
 * and with the caller's callbacks. Methods returning Long pass back the id of the object that show
 * returns, so callers can refer to that dialog later, while the Unit methods discard it. Progress
 * dialogs are either indeterminate or follow Flows of progress and option text supplied by the
 * caller. Some buttons start activities themselves through FLAG_ACTIVITY_NEW_TASK intents, and the
 * rest only call back into the caller.
 */
package ru.valronor.common.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.Flow

import ru.valronor.R
import ru.valronor.common.core.constants.Game
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.utils.AlertDialogUtils.DefaultDialogParameters
import ru.valronor.common.core.utils.AlertDialogUtils.ProgressDialogParameters
import ru.valronor.common.core.utils.AlertDialogUtils.SelectorDialogParameters

/**
 * Keeps no state beyond the Context, used for strings and activity launches, and the
 * DialogsManager; every call builds a fresh parameters object.
 */
class InstallDialogsHelper(
    private val context: Context,
    private val dialogsManager: DialogsManager
) {
    /**
     * onClickCancel is wired to both the negative button and onCancelAction, so cancelling this
     * cancelable dialog runs the same callback as pressing Cancel.
     */
    fun showConfirmDeletionDialog(onClickCancel: () -> Unit, onClickDelete: () -> Unit): Long {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.confirm_deletion_dialog_title),
            message = context.getString(R.string.confirm_deletion_dialog_message),
            cancelable = true,
            positiveButtonTextId = R.string.delete,
            positiveButtonAction = onClickDelete,
            negativeButtonTextId = R.string.cancel,
            negativeButtonAction = onClickCancel,
            onCancelAction = onClickCancel,
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * Non-cancelable with both positive and negative buttons disabled, so nothing in these
     * parameters lets the user close it; the caller gets the id back.
     */
    fun showHangarUnavailable(): Long {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.hangar_unavaible_title),
            message = context.getString(R.string.hangar_unavaible_description),
            cancelable = false,
            enablePositiveButton = false,
            enableNegativeButton = false,
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * The caller's message is inserted as the format argument of installation_error_message. Only
     * the positive button is set, with text rather than a resource id, so cancelability and the
     * other buttons follow the parameter class defaults.
     */
    fun showInstallErrorAlert(
        message: String,
        contactSupportAction: () -> Unit
    ) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.installation_error_title),
            message = context.getString(R.string.installation_error_message, message),
            positiveButtonText = context.getString(R.string.contact_support),
            positiveButtonAction = contactSupportAction
        )
        dialogsManager.show(parameters)
    }

    /**
     * Indeterminate and given no cancel options, so it only reports that cancellation is in
     * progress.
     */
    fun showInstallationIsBeingCanceled(): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.installation_is_being_canceled),
            isIndeterminate = true
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * Same as the overload below, except that the caller's MutableLiveData is passed as
     * selectedItemIndex instead of leaving that parameter at its default.
     */
    fun showMethodSelector(
        positiveButtonAction: (InstallationMethod) -> Unit,
        negativeButtonAction: (InstallationMethod) -> Unit,
        rememberInstallMethod: ((Int) -> Unit)? = null,
        checkBox: Boolean = true,
        selectedItemIndex: MutableLiveData<Int>
    ): Long {
        // Labels are built in InstallationMethod.entries order, so label i and entries[i] are the
        // same method, and the callbacks rely on this when they map selectedIndex back. For
        // example, if the user picks the second label, index 1 arrives and entries[1] is passed
        // on; an index outside entries would throw IndexOutOfBoundsException.
        val items = buildList {
            InstallationMethod.entries.forEach { method ->
                add(context.getString(method.stringRes))
            }
        }
        // Button callbacks receive the selected item index and map it back to the installation method
        val parameters = SelectorDialogParameters(
            variants = items,
            selectedItemIndex = selectedItemIndex,
            title = context.getString(R.string.android_r_installing_method),
            positiveButtonAction = { _, selectedIndex ->
                positiveButtonAction(InstallationMethod.entries[selectedIndex])
            },
            negativeButtonAction = { _, selectedIndex ->
                negativeButtonAction(InstallationMethod.entries[selectedIndex])
            },
            checkBoxMethod = rememberInstallMethod,
            checkBox = checkBox
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * Leaves selectedItemIndex to the SelectorDialogParameters default; labels, title and
     * index-to-method mapping match the overload above.
     */
    fun showMethodSelector(
        positiveButtonAction: (InstallationMethod) -> Unit,
        negativeButtonAction: (InstallationMethod) -> Unit,
        rememberInstallMethod: ((Int) -> Unit)? = null,
        checkBox: Boolean = true
    ): Long {
        val items = buildList {
            InstallationMethod.entries.forEach { method ->
                add(context.getString(method.stringRes))
            }
        }
        val parameters = SelectorDialogParameters(
            variants = items,
            title = context.getString(R.string.android_r_installing_method),
            positiveButtonAction = { _, selectedIndex ->
                positiveButtonAction(InstallationMethod.entries[selectedIndex])
            },
            negativeButtonAction = { _, selectedIndex ->
                negativeButtonAction(InstallationMethod.entries[selectedIndex])
            },
            checkBoxMethod = rememberInstallMethod,
            checkBox = checkBox
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * Determinate progress dialog driven by the progress Flow, with the option Flow supplying
     * changing text; it is cancelable, and cancelling runs onCancelAction.
     */
    fun showMoveIndicatorDialog(
        progress: Flow<Float>,
        option: Flow<String>,
        onCancelAction: () -> Unit
    ): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.mod_installing_title),
            isIndeterminate = false,
            cancelable = true,
            onCancelAction = onCancelAction,
            progress = progress,
            option = option
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * Indeterminate variant with the same title, for when no progress value is available; it sets
     * no cancel callback.
     */
    fun showMoveIndicatorDialog(): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.mod_installing_title),
            isIndeterminate = true
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * The modded APK case offers a download page as the secondary button; every other game gets
     * one button.
     */
    fun showNoGamesAlert(game: Game, action: () -> Unit) {
        // Only the modded APK game gets a download button; every other Game value falls to the
        // single-button branch.
        when (game) {
            Game.TANKS_BLITZ_MODDED_APK -> {
                val parameters = DefaultDialogParameters(
                    title = context.getString(R.string.game_not_found_error_title),
                    message = context.getString(R.string.modapk_not_found_dialog_description),
                    positiveButtonAction = action,
                    negativeButtonText = context.getString(R.string.modapk_not_found_dialog_button),
                    negativeButtonAction = {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://download.example")).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    },
                    cancelable = false
                )
                dialogsManager.show(parameters)
            }
            else -> {
                // Back press does not close this dialog; its one button runs the action.
                val parameters = DefaultDialogParameters(
                    title = context.getString(R.string.game_not_found_error_title),
                    message = context.getString(R.string.game_not_found_error_message, context.getString(game.stringRes)),
                    positiveButtonAction = action,
                    enableNegativeButton = false,
                    cancelable = false,
                )
                dialogsManager.show(parameters)
            }
        }
    }

    /**
     * onClickTryAgain and onCancelAction default to null and are passed through unchanged, so how
     * a missing callback behaves is decided by DefaultDialogParameters.
     */
    fun showPermissionsNotGrantedDialog(
        activity: Activity,
        onClickTryAgain: (() -> Unit)? = null,
        onCancelAction: (() -> Unit)? = null
    ): Long {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.permissions_not_granted_title),
            message = context.getString(R.string.permissions_not_granted_message),
            cancelable = true,
            positiveButtonTextId = R.string.permissions_not_granted_launch,
            positiveButtonAction = {
                activity.startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Uri.fromParts("package", packageName, null) builds the package: URI that
                    // ACTION_APPLICATION_DETAILS_SETTINGS uses to choose which app's settings to
                    // show.
                    data = Uri.fromParts("package", activity.packageName, null)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            },
            negativeButtonTextId = R.string.try_again,
            negativeButtonAction = onClickTryAgain,
            enableNeutralButton = true,
            neutralButtonTextId = R.string.contact_support,
            neutralButtonAction = {
                val uri = Uri.parse("https://support.example")
                context.startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            },
            onCancelAction = onCancelAction
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * Indeterminate and with no cancel options, shown while installation is being prepared.
     */
    fun showPreparingForInstallation(): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.preparing_for_installation),
            isIndeterminate = true
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * Offers a retry through tryAgainAction or a switch to the Shizuku route through
     * shizukuAction; cancelability follows the parameter default.
     */
    fun showSAFAccessErrorAlert(tryAgainAction: () -> Unit, shizukuAction: () -> Unit) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.access_error_title),
            message = context.getString(R.string.saf_access_error_message),
            positiveButtonText = context.getString(R.string.try_again),
            positiveButtonAction = tryAgainAction,
            negativeButtonText = context.getString(R.string.install_with_shizuku),
            negativeButtonAction = shizukuAction
        )
        dialogsManager.show(parameters)
    }

    /**
     * A single retry button, and onCancelAction runs when the dialog is cancelled instead.
     */
    fun showShizukuAccessErrorAlert(action: () -> Unit, onCancelAction: () -> Unit) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.access_error_title),
            message = context.getString(R.string.shizuku_access_error_message),
            positiveButtonText = context.getString(R.string.try_again),
            positiveButtonAction = action,
            onCancelAction = onCancelAction
        )
        dialogsManager.show(parameters)
    }

    /**
     * Offers retry, a help button labelled what_is_shizuku, and a separate callback for
     * cancellation.
     */
    fun showShizukuRunningErrorAlert(positiveButtonAction: () -> Unit, negativeButtonAction: () -> Unit, onCancelAction: () -> Unit) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.shizuku_not_running_title),
            message = context.getString(R.string.shizuku_not_running_message),
            positiveButtonText = context.getString(R.string.try_again),
            positiveButtonAction = positiveButtonAction,
            negativeButtonText = context.getString(R.string.what_is_shizuku),
            negativeButtonAction = negativeButtonAction,
            onCancelAction = onCancelAction
        )
        dialogsManager.show(parameters)
    }

    /**
     * Same behaviour as the determinate showMoveIndicatorDialog; only the title differs.
     */
    fun showUnpackIndicator(
        progress: Flow<Float>,
        option: Flow<String>,
        onCancelAction: () -> Unit
    ): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.unpack_loading_title),
            isIndeterminate = false,
            cancelable = true,
            onCancelAction = onCancelAction,
            progress = progress,
            option = option
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * Overload that adds a second button to fall back to installing with Shizuku. Kotlin chooses
     * between the two overloads by argument count.
     */
    fun showInstallErrorAlert(
        message: String,
        contactSupportAction: () -> Unit,
        installWithShizukuAction: () -> Unit
    ) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.installation_error_title),
            message = context.getString(R.string.installation_error_message, message),
            positiveButtonText = context.getString(R.string.contact_support),
            positiveButtonAction = contactSupportAction,
            negativeButtonText = context.getString(R.string.install_with_shizuku),
            negativeButtonAction = installWithShizukuAction
        )
        dialogsManager.show(parameters)
    }

    /**
     * Asks how to install, SAF or Shizuku; the second button opens the Shizuku help.
     */
    fun showInstallMethodAlert(openShizukuHelp: () -> Unit, onMethodSelected: (InstallationMethod) -> Unit): Long {
        val parameters = SelectorDialogParameters(
            title = context.getString(R.string.android_r_installing_method),
            variants = InstallationMethod.entries.map { context.getString(it.stringRes) },
            positiveButtonAction = { _, selectedIndex -> onMethodSelected(InstallationMethod.entries[selectedIndex]) },
            negativeButtonText = context.getString(R.string.what_is_shizuku),
            negativeButtonAction = { _, _ -> openShizukuHelp() }
        )
        return dialogsManager.show(parameters).id
    }

    /**
     * The mod needs a newer modded game: each button opens the download of one of its two builds.
     */
    fun showModdedAPKUpdateAlert(mcblitzDownloadUrl: String, netwgDownloadUrl: String) {
        // Shared launcher for both buttons, so each URL opens the same way with the flag a
        // non-Activity Context needs.
        val open = { url: String ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
        // No message is set, so the title and the two button labels carry the whole prompt.
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.game_outdated_title),
            positiveButtonText = context.getString(R.string.target_game_select_variant_tanks),
            positiveButtonAction = { open(mcblitzDownloadUrl) },
            negativeButtonText = context.getString(R.string.target_game_select_variant_wot),
            negativeButtonAction = { open(netwgDownloadUrl) }
        )
        dialogsManager.show(parameters)
    }

    /**
     * An installation that failed with an exception: [text] is the start of its stack trace.
     */
    fun showCrashAlert(text: String) {
        // The trailing lambda binds to the two-parameter showInstallErrorAlert, so text becomes
        // the format argument and the single button opens the fixed support page.
        showInstallErrorAlert(text) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example")).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
    }
}
