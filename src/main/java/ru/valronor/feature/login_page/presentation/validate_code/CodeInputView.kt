package ru.valronor.feature.login_page.presentation.validate_code

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * The field for the e-mailed code: digits only, as many as the code has; the complete listeners
 * run once the last one is typed.
 */
class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val completeListeners = mutableListOf<(String) -> Unit>()

    /** The digits typed so far. */
    val code: String get() = text?.toString().orEmpty()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        doAfterTextChanged { text ->
            if (text?.length == CODE_LENGTH) completeListeners.forEach { it(code) }
        }
    }

    fun addOnCompleteListener(listener: (String) -> Unit) {
        completeListeners += listener
    }

    private companion object {
        /** The server's reset codes have six digits. */
        const val CODE_LENGTH = 6
    }
}
