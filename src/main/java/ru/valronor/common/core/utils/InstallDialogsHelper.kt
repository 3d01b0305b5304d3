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

class InstallDialogsHelper(
    private val context: Context,
    private val dialogsManager: DialogsManager
) {
    /**
     * Dismissing the dialog runs the same callback as Cancel, so every way of closing without
     * deleting is treated as a cancel. Returns the id from DialogsManager.show.
     */
    fun showConfirmDeletionDialog(onClickCancel: () -> Unit, onClickDelete: () -> Unit): Long {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.confirm_deletion_dialog_title),
            message = context.getString(R.string.confirm_deletion_dialog_message),
            isCloseableByDialog = true,
            primaryButtonTextRes = R.string.delete,
            primaryButtonAction = onClickDelete,
            closeByPrimaryButton = true,
            secondaryButtonTextRes = R.string.cancel,
            secondaryButtonAction = onClickCancel,
            isCloseableByBackPress = true,
            onDismissCallback = onClickCancel,
        )
        return dialogsManager.show(parameters)
    }

    /**
     * The dialog cannot be closed by tapping it and has no buttons or dismiss callback, so it
     * stays up until it is closed through DialogsManager with the returned id.
     */
    fun showHangarUnavailable(): Long {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.hangar_unavaible_title),
            message = context.getString(R.string.hangar_unavaible_description),
            isCloseableByDialog = false,
        )
        return dialogsManager.show(parameters)
    }

    /**
     * Returns nothing, so the caller cannot close this dialog by id.
     */
    fun showInstallErrorAlert(
        message: String,
        contactSupportAction: () -> Unit
    ) {
        // The caller's message is formatted into the installation_error_message template.
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.installation_error_title),
            message = context.getString(R.string.installation_error_message, message),
            primaryButtonText = context.getString(R.string.contact_support),
            primaryButtonAction = contactSupportAction
        )
        dialogsManager.show(parameters)
    }

    /**
     * Indeterminate spinner with no dismiss callback; the returned id is needed to close it once
     * cancellation finishes.
     */
    fun showInstallationIsBeingCanceled(): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.installation_is_being_canceled),
            isIndeterminate = true,
            isProgressFinished = false
        )
        return dialogsManager.show(parameters)
    }

    fun showMethodSelector(
        positiveButtonAction: (InstallationMethod) -> Unit,
        negativeButtonAction: (InstallationMethod) -> Unit,
        rememberInstallMethod: ((Int) -> Unit)? = null,
        checkBox: Boolean = true,
        selectedItemIndex: MutableLiveData<Int>
    ): Long {
        // Items are built in InstallationMethod.entries order, so a selected index maps back to
        // the same method by position; reordering or filtering this list would break that mapping.
        val items = buildList {
            InstallationMethod.entries.forEach { method ->
                add(context.getString(method.stringRes))
            }
        }
        // Button callbacks receive the selected item index and map it back to the installation method
        val parameters = SelectorDialogParameters(
            items = items,
            selectedItemIndex = selectedItemIndex,
            title = context.getString(R.string.android_r_installing_method),
            primaryButtonAction = { selectedIndex ->
                positiveButtonAction(InstallationMethod.entries[selectedIndex])
            },
            secondaryButtonAction = { selectedIndex ->
                negativeButtonAction(InstallationMethod.entries[selectedIndex])
            },
            rememberInstallMethod = rememberInstallMethod,
            showCheckBox = checkBox
        )
        return dialogsManager.show(parameters)
    }

    /**
     * Same as the overload above, but without a caller-owned selectedItemIndex, so the current
     * selection is not observable from outside the dialog.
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
            items = items,
            title = context.getString(R.string.android_r_installing_method),
            primaryButtonAction = { selectedIndex ->
                positiveButtonAction(InstallationMethod.entries[selectedIndex])
            },
            secondaryButtonAction = { selectedIndex ->
                negativeButtonAction(InstallationMethod.entries[selectedIndex])
            },
            rememberInstallMethod = rememberInstallMethod,
            showCheckBox = checkBox
        )
        return dialogsManager.show(parameters)
    }

    /**
     * Back press dismisses this dialog and runs onCancelAction, so back acts as a cancel of the
     * running move.
     */
    fun showMoveIndicatorDialog(
        progress: Flow<Float>,
        option: Flow<String>,
        onCancelAction: () -> Unit
    ): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.mod_installing_title),
            isIndeterminate = false,
            isProgressFinished = false,
            isCloseableByBackPress = true,
            onDismissCallback = onCancelAction,
            progress = progress,
            option = option
        )
        return dialogsManager.show(parameters)
    }

    /**
     * Indeterminate variant for when no progress or option flows are available.
     */
    fun showMoveIndicatorDialog(): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.mod_installing_title),
            isIndeterminate = true,
            isProgressFinished = false
        )
        return dialogsManager.show(parameters)
    }

    /**
     * The modded APK case offers a download page as the secondary button; every other game gets
     * one button that does not close the dialog.
     */
    fun showNoGamesAlert(game: Game, action: () -> Unit) {
        when (game) {
            Game.TANKS_BLITZ_MODDED_APK -> {
                val parameters = DefaultDialogParameters(
                    title = context.getString(R.string.game_not_found_error_title),
                    message = context.getString(R.string.modapk_not_found_dialog_description),
                    isCloseableByDialog = true,
                    primaryButtonAction = action,
                    closeByPrimaryButton = true,
                    secondaryButtonText = context.getString(R.string.modapk_not_found_dialog_button),
                    secondaryButtonAction = {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://download.example")).apply {
                                // The flag is set because context here need not be an Activity;
                                // starting an activity from a non-Activity context without a new
                                // task fails on Android.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    },
                    isCloseableByBackPress = false
                )
                dialogsManager.show(parameters)
            }
            else -> {
                // Neither the button nor back press closes this dialog, so the action must resolve
                // the missing game or close it itself.
                val parameters = DefaultDialogParameters(
                    title = context.getString(R.string.game_not_found_error_title),
                    message = context.getString(R.string.game_not_found_error_message, context.getString(game.stringRes)),
                    primaryButtonAction = action,
                    closeByPrimaryButton = false,
                    isCloseableByBackPress = false,
                )
                dialogsManager.show(parameters)
            }
        }
    }

    /**
     * Try again always closes the dialog, even when onClickTryAgain is null.
     */
    fun showPermissionsNotGrantedDialog(
        activity: Activity,
        onClickTryAgain: (() -> Unit)? = null,
        onCancelAction: (() -> Unit)? = null
    ): Long {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.permissions_not_granted_title),
            message = context.getString(R.string.permissions_not_granted_message),
            isCloseableByDialog = true,
            primaryButtonTextRes = R.string.permissions_not_granted_launch,
            primaryButtonAction = {
                activity.startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package" scheme with this app's package name opens the details screen
                    // of this app, not of the game.
                    data = Uri.fromParts("package", activity.packageName, null)
                    // The activity is started from an Activity, so the new-task flag is not
                    // required here; it puts the settings screen in its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            },
            closeByPrimaryButton = onClickTryAgain != null,
            secondaryButtonTextRes = R.string.try_again,
            secondaryButtonAction = onClickTryAgain,
            closeBySecondaryButton = true,
            tertiaryButtonTextRes = R.string.contact_support,
            tertiaryButtonAction = {
                val uri = Uri.parse("https://support.example")
                context.startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            },
            onDismissCallback = onCancelAction
        )
        return dialogsManager.show(parameters)
    }

    fun showPreparingForInstallation(): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.preparing_for_installation),
            isIndeterminate = true,
            isProgressFinished = false
        )
        return dialogsManager.show(parameters)
    }

    /**
     * Offers Shizuku as the fallback when file access through the Storage Access Framework fails.
     */
    fun showSAFAccessErrorAlert(tryAgainAction: () -> Unit, shizukuAction: () -> Unit) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.access_error_title),
            message = context.getString(R.string.saf_access_error_message),
            primaryButtonText = context.getString(R.string.try_again),
            primaryButtonAction = tryAgainAction,
            secondaryButtonText = context.getString(R.string.install_with_shizuku),
            secondaryButtonAction = shizukuAction
        )
        dialogsManager.show(parameters)
    }

    /**
     * Back press or any other dismissal goes to onCancelAction, not to the retry action.
     */
    fun showShizukuAccessErrorAlert(action: () -> Unit, onCancelAction: () -> Unit) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.access_error_title),
            message = context.getString(R.string.shizuku_access_error_message),
            primaryButtonText = context.getString(R.string.try_again),
            primaryButtonAction = action,
            onDismissCallback = onCancelAction
        )
        dialogsManager.show(parameters)
    }

    fun showShizukuRunningErrorAlert(positiveButtonAction: () -> Unit, negativeButtonAction: () -> Unit, onCancelAction: () -> Unit) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.shizuku_not_running_title),
            message = context.getString(R.string.shizuku_not_running_message),
            primaryButtonText = context.getString(R.string.try_again),
            primaryButtonAction = positiveButtonAction,
            secondaryButtonText = context.getString(R.string.what_is_shizuku),
            secondaryButtonAction = negativeButtonAction,
            onDismissCallback = onCancelAction
        )
        dialogsManager.show(parameters)
    }

    /**
     * As with the move indicator, dismissing runs onCancelAction, which the caller treats as
     * cancelling the unpacking.
     */
    fun showUnpackIndicator(
        progress: Flow<Float>,
        option: Flow<String>,
        onCancelAction: () -> Unit
    ): Long {
        val parameters = ProgressDialogParameters(
            message = context.getString(R.string.unpack_loading_title),
            isIndeterminate = false,
            isProgressFinished = false,
            isCloseableByBackPress = true,
            onDismissCallback = onCancelAction,
            progress = progress,
            option = option
        )
        return dialogsManager.show(parameters)
    }

    /**
     * Overload of the installation error dialog with Shizuku as a second option; like the first,
     * it returns no id.
     */
    fun showInstallErrorAlert(
        message: String,
        contactSupportAction: () -> Unit,
        installWithShizukuAction: () -> Unit
    ) {
        val parameters = DefaultDialogParameters(
            title = context.getString(R.string.installation_error_title),
            message = context.getString(R.string.installation_error_message, message),
            primaryButtonText = context.getString(R.string.contact_support),
            primaryButtonAction = contactSupportAction,
            secondaryButtonText = context.getString(R.string.install_with_shizuku),
            secondaryButtonAction = installWithShizukuAction
        )
        dialogsManager.show(parameters)
    }
}
