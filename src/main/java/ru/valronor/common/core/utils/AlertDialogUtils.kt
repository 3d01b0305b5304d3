/*
 * Builds Material-themed dialogs from parameter data classes. Each class extends an abstract
 * builder whose show() calls its create() and then shows the result. create() goes to the private
 * createAlertDialog overload picked by the parameter type. The selector variant shares its chosen
 * index with the caller through a MutableLiveData, which the dialog both reads and writes. The
 * progress variant collects flows on the main dispatcher until the dialog is dismissed. A public
 * overload takes plain arguments and returns an unbuilt builder.
 */
package ru.valronor.common.core.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.valronor.R
import ru.valronor.databinding.InstallMethodDialogBinding
import ru.valronor.databinding.ProgressDialogBinding

object AlertDialogUtils {
    /**
     * Subclasses only supply create(). show() hands back the same dialog, already on screen, so
     * the caller can keep it to dismiss it later.
     */
    abstract class AlertDialogUtilsBuilder {
        abstract fun create(context: Context): Dialog

        fun show(context: Context): Dialog {
            return create(context).apply(Dialog::show)
        }
    }

    /**
     * For each button, a non-null text overrides its string resource id: with positiveButtonText
     * null the label is context.getText(android.R.string.ok). The neutral button is the only one
     * disabled by default.
     */
    data class DefaultDialogParameters(
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val enablePositiveButton: Boolean = true,
        val positiveButtonText: CharSequence? = null,
        @StringRes val positiveButtonTextId: Int = android.R.string.ok,
        val positiveButtonAction: (() -> Unit)? = null,
        val enableNegativeButton: Boolean = true,
        val negativeButtonText: CharSequence? = null,
        @StringRes val negativeButtonTextId: Int = android.R.string.cancel,
        val negativeButtonAction: (() -> Unit)? = null,
        val enableNeutralButton: Boolean = false,
        val neutralButtonText: CharSequence? = null,
        @StringRes val neutralButtonTextId: Int = android.R.string.ok,
        val neutralButtonAction: (() -> Unit)? = null,
        val cancelable: Boolean = true,
        val onCancelAction: (() -> Unit)? = null
    ) : AlertDialogUtilsBuilder() {
        override fun create(context: Context): Dialog {
            // `this` has the static type DefaultDialogParameters, so the call binds to the
            // matching private overload, not the selector or progress one.
            return createAlertDialog(context, this).create()
        }
    }

    /**
     * variants is the only required argument. selectedItemIndex gives the initial selection and is
     * overwritten as the user taps, so positive, negative and cancel callbacks all receive the
     * latest index. It must hold a value when the dialog is built, because every read uses `!!`.
     */
    data class SelectorDialogParameters(
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val enablePositiveButton: Boolean = true,
        val positiveButtonText: CharSequence? = null,
        @StringRes val positiveButtonTextId: Int = android.R.string.ok,
        val positiveButtonAction: ((variants: List<CharSequence>, selectedItemIndex: Int) -> Unit)? = null,
        val enableNegativeButton: Boolean = true,
        val negativeButtonText: CharSequence? = null,
        @StringRes val negativeButtonTextId: Int = android.R.string.cancel,
        val negativeButtonAction: ((variants: List<CharSequence>, selectedItemIndex: Int) -> Unit)? = null,
        val cancelable: Boolean = true,
        val onCancelAction: ((variants: List<CharSequence>, selectedItemIndex: Int) -> Unit)? = null,
        val variants: List<CharSequence>,
        val checkBox: Boolean = false,
        val checkBoxMethod: ((Int) -> Unit)? = null,
        val selectedItemIndex: MutableLiveData<Int> = MutableLiveData(0),
        val disabledItemsIndexes: Set<Int> = emptySet()
    ) : AlertDialogUtilsBuilder() {
        override fun create(context: Context): Dialog {
            return createAlertDialog(context, this).create()
        }
    }

    /**
     * The two flows are only collected when isIndeterminate is false. With the default true they
     * are ignored and the details area is hidden.
     */
    data class ProgressDialogParameters(
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val isIndeterminate: Boolean = true,
        val cancelable: Boolean = true,
        val enableCancelButton: Boolean = false,
        val onCancelAction: (() -> Unit)? = null,
        val progress: Flow<Float>? = null,
        val option: Flow<String>? = null,
    ) : AlertDialogUtilsBuilder() {
        override fun create(context: Context): Dialog {
            return createAlertDialog(context, this).create()
        }
    }

    private fun createAlertDialog(
        context: Context,
        parameters: DefaultDialogParameters
    ): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(context, R.style.Theme_ValroNor_AlertDialog).apply {
            setTitle(parameters.title)
            setMessage(parameters.message)
            if (parameters.enablePositiveButton) {
                setPositiveButton(
                    parameters.positiveButtonText ?: context.getText(parameters.positiveButtonTextId)
                ) { _, _ -> parameters.positiveButtonAction?.invoke() }
            }
            if (parameters.enableNegativeButton) {
                setNegativeButton(
                    parameters.negativeButtonText ?: context.getText(parameters.negativeButtonTextId)
                ) { _, _ -> parameters.negativeButtonAction?.invoke() }
            }
            if (parameters.enableNeutralButton) {
                setNeutralButton(
                    parameters.neutralButtonText ?: context.getText(parameters.neutralButtonTextId)
                ) { _, _ -> parameters.neutralButtonAction?.invoke() }
            }
            this.setCancelable(parameters.cancelable)
            // The cancel listener is attached only when an action exists. With cancelable false,
            // back press and outside taps do not cancel, so the listener is not reached that way.
            if (parameters.onCancelAction != null) {
                this.setOnCancelListener { parameters.onCancelAction.invoke() }
            }
        }
    }

    /**
     * Unlike the parameter classes, this overload always installs a cancel listener (a no-op by
     * default) and has no neutral button. It returns the builder, so the caller still has to call
     * create() or show().
     */
    fun createAlertDialog(
        context: Context,
        title: String? = null,
        message: CharSequence? = null,
        enablePositiveButton: Boolean = true,
        positiveButtonText: CharSequence = context.getText(android.R.string.ok),
        positiveButtonAction: () -> Unit = {},
        enableNegativeButton: Boolean = true,
        negativeButtonText: CharSequence = context.getText(android.R.string.cancel),
        negativeButtonAction: () -> Unit = {},
        cancelable: Boolean = true,
        onCancelAction: () -> Unit = {}
    ): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(context, R.style.Theme_ValroNor_AlertDialog).apply {
            setTitle(title)
            setMessage(message)
            if (enablePositiveButton) {
                setPositiveButton(positiveButtonText) { _, _ -> positiveButtonAction.invoke() }
            }
            if (enableNegativeButton) {
                setNegativeButton(negativeButtonText) { _, _ -> negativeButtonAction.invoke() }
            }
            this.setCancelable(cancelable)
            this.setOnCancelListener { onCancelAction.invoke() }
        }
    }

    private fun createAlertDialog(
        context: Context,
        parameters: SelectorDialogParameters
    ): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(context, R.style.Theme_ValroNor_AlertDialog).apply {
            setTitle(parameters.title)
            setMessage(parameters.message)
            // Install-choice mode needs both checkBox and checkBoxMethod. If the method is null,
            // the normal positive button below is used instead. In this mode enablePositiveButton
            // and positiveButtonAction are ignored, and the button always appears.
            if (parameters.checkBox && parameters.checkBoxMethod != null) {
                val layoutInflater = LayoutInflater.from(context)
                val dialogLayout = InstallMethodDialogBinding.inflate(layoutInflater)
                setView(dialogLayout.root)
                setPositiveButton(
                    parameters.positiveButtonText ?: context.getText(parameters.positiveButtonTextId)
                ) { _, _ ->
                    parameters.checkBoxMethod.invoke(
                        if (dialogLayout.rbOpenApk.isChecked) {
                            // The radio state is read at click time: rbOpenApk checked gives 0,
                            // any other state gives 1.
                            0
                        } else {
                            1
                        }
                    )
                }
            } else if (parameters.enablePositiveButton) {
                // The index passed to the action is read when the button is clicked, so it
                // reflects the user's last pick, not the initial value.
                setPositiveButton(
                    parameters.positiveButtonText ?: context.getText(parameters.positiveButtonTextId)
                ) { _, _ ->
                    parameters.positiveButtonAction?.invoke(
                        parameters.variants,
                        parameters.selectedItemIndex.value!!
                    )
                }
            }
            if (parameters.enableNegativeButton) {
                setNegativeButton(
                    parameters.negativeButtonText ?: context.getText(parameters.negativeButtonTextId)
                ) { _, _ ->
                    parameters.negativeButtonAction?.invoke(
                        parameters.variants,
                        parameters.selectedItemIndex.value!!
                    )
                }
            }
            this.setCancelable(parameters.cancelable)
            if (parameters.onCancelAction != null) {
                this.setOnCancelListener {
                    parameters.onCancelAction.invoke(
                        parameters.variants,
                        parameters.selectedItemIndex.value!!
                    )
                }
            }
            // The list is shown with the stored index pre-checked. Tapping an item only updates
            // the LiveData and does not close the dialog; the choice is acted on through the
            // buttons or cancel.
            this.setSingleChoiceItems(
                object : ArrayAdapter<CharSequence>(
                    context,
                    R.layout.select_dialog_singlechoice_material,
                    R.id.select_dialog_singlechoice_material_text1,
                    parameters.variants
                ) {
                    // Disabled items cannot be selected
                    override fun isEnabled(position: Int): Boolean {
                        return position !in parameters.disabledItemsIndexes
                    }
                },
                if (parameters.selectedItemIndex.value!! !in parameters.disabledItemsIndexes) {
                    parameters.selectedItemIndex.value!!
                } else {
                    // The stored selection is disabled: switch to the first enabled item
                    parameters.variants.indices.first { it !in parameters.disabledItemsIndexes }
                        .also { parameters.selectedItemIndex.value = it }
                }
            ) { _, which ->
                parameters.selectedItemIndex.value = which
            }
        }
    }

    private fun createAlertDialog(
        context: Context,
        parameters: ProgressDialogParameters
    ): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(context, R.style.Theme_ValroNor_AlertDialog).apply {
            // Title and message go into the inflated layout, not the builder's own title and
            // message slots, so they can be hidden individually.
            this.setCancelable(parameters.cancelable)
            if (parameters.onCancelAction != null) {
                this.setOnCancelListener {
                    parameters.onCancelAction.invoke()
                }
            }
            val layoutInflater = LayoutInflater.from(context)
            val dialogLayout = ProgressDialogBinding.inflate(layoutInflater)
            setView(dialogLayout.root)
            // A blank title such as "  " counts as absent and hides the view instead of showing
            // whitespace.
            if (!parameters.title.isNullOrBlank()) {
                dialogLayout.progressDialogTitle.text = parameters.title
            } else {
                dialogLayout.progressDialogTitle.visibility = View.GONE
            }
            if (!parameters.message.isNullOrBlank()) {
                dialogLayout.progressDialogMessage.text = parameters.message
            } else {
                dialogLayout.progressDialogMessage.visibility = View.GONE
            }
            if (!parameters.isIndeterminate) {
                // Only in this mode does the indicator show real progress. Its determinate state
                // is set before collection starts, so the first emitted value draws correctly.
                dialogLayout.progressDialogIndicator.isIndeterminate = false
                // The progress and option flows are collected in separate coroutines so that a
                // slow or never-ending flow does not block the other. Both share one scope that is
                // cancelled when the dialog is dismissed.
                val collectScope = CoroutineScope(Dispatchers.Main)
                // The listener is set on the builder, so every dialog created from it cancels both
                // collectors on dismiss. Collection starts right away, before show() is called.
                setOnDismissListener { collectScope.cancel() }
                collectScope.launch {
                    parameters.progress?.collect {
                        // The flow is read as a fraction scaled to percent. For example, 0.425
                        // becomes (42.5).toInt() = 42 on both the bar and the label, because toInt
                        // truncates. This code does not clamp values outside 0..1.
                        dialogLayout.progressDialogIndicator.progress = (it * 100).toInt()
                        dialogLayout.progressDialogValue.text =
                            context.getString(R.string.common_percentage_value, (it * 100).toInt())
                    }
                }
                collectScope.launch {
                    // With a null option flow, the safe call skips collection and this coroutine
                    // finishes at once.
                    parameters.option?.collect {
                        dialogLayout.progressDialogOption.text = it
                    }
                }
            } else {
                // Indeterminate mode creates no scope or dismiss listener, so there is nothing to
                // cancel later.
                dialogLayout.progressDialogDetailsLayout.visibility = View.GONE
            }
            if (parameters.enableCancelButton) {
                dialogLayout.progressDialogCancelLayout.visibility = View.VISIBLE
                // The button only calls onCancelAction; this code does not dismiss the dialog
                // here. The action runs even when cancelable is false, and nothing happens if the
                // action is null.
                dialogLayout.progressDialogCancelButton.setOnClickListener {
                    parameters.onCancelAction?.invoke()
                }
            }
        }
    }
}
