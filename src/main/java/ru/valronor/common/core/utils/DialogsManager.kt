/*
 * Keeps at most one dialog on screen and remembers how it was built, so it can be shown again
 * after the screen resumes. Each show returns a new DialogId, and dismiss acts only when given the
 * id of the current dialog. onPause and onResume must be called from the host's lifecycle.
 */
package ru.valronor.common.core.utils

import android.app.Dialog
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmInline

class DialogsManager @Inject constructor(private val context: Context) {

    private var builder: AlertDialogUtils.AlertDialogUtilsBuilder? = null
    private var dialog: Dialog? = null
    /**
     * The id of the dialog this manager currently owns; null after dismiss.
     */
    private var dialogId: DialogId? = null
    /**
     * Counter for ids; because show pre-increments it, the first id is 1.
     */
    private var lastDialogId: Long = 0L

    fun dismiss(dialogId: DialogId) {
        // A stale id is ignored. After show A (id 1) and show B (id 2), dismiss(DialogId(1))
        // leaves B open.
        if (this.dialogId != dialogId) {
            return
        }

        builder = null
        dialog?.dismiss()
        dialog = null
        this.dialogId = null
    }

    fun onPause() {
        // A dialog still showing keeps its builder so onResume shows it again. A dialog already
        // closed drops its builder so it does not come back. dialogId is kept either way.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        } else {
            builder = null
        }
        dialog = null
    }

    fun onResume() {
        dialog = builder?.show(context)
    }

    @JvmInline
    value class DialogId(val id: Long)

    fun show(parametersHolder: AlertDialogUtils.AlertDialogUtilsBuilder): DialogId {
        /**
         * The previous dialog is closed and its id is replaced, so a later dismiss with the old id
         * does nothing.
         */
        dialog?.dismiss()
        this.builder = parametersHolder
        this.dialog = parametersHolder.show(context)
        /**
         * The id comes from a counter, so every show produces a distinct id.
         */
        return DialogId(++lastDialogId).also {
            dialogId = it
        }
    }

    /**
     * A progress dialog fed by [progress] (0 to 1) and [option] texts; its cancel button runs
     * [onCancelAction].
     */
    fun showProgress(progress: Flow<Float>, option: Flow<String>, onCancelAction: () -> Unit) = show(
        AlertDialogUtils.ProgressDialogParameters(
            isIndeterminate = false,
            cancelable = false,
            enableCancelButton = true,
            onCancelAction = onCancelAction,
            progress = progress,
            option = option,
        )
    )

    /**
     * A non-cancelable progress dialog; it stays until dismissed with the returned id.
     */
    fun showLoading() = show(AlertDialogUtils.ProgressDialogParameters(cancelable = false))

    /**
     * A message with one button, which runs [positiveButtonAction].
     */
    fun showAlert(title: String, message: String, positiveButtonAction: () -> Unit) = show(
        AlertDialogUtils.DefaultDialogParameters(
            title = title,
            message = message,
            positiveButtonAction = positiveButtonAction,
            enableNegativeButton = false,
        )
    )
}
