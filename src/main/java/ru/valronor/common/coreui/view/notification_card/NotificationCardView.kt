/*
 * Card view that inflates its layout into itself and styles itself as a padded card with side
 * margins. setItems fills the title, text and submit button from a NotificationCardViewModel, one
 * setter per field. The title and the submit button are hidden when their value is null, while a
 * null icon or null button text leaves the current value in place.
 */
package ru.valronor.common.coreui.view.notification_card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.valronor.R
import ru.valronor.common.core.utils.dpToPx
import ru.valronor.common.coreui.view.CustomView
import ru.valronor.databinding.NotificationCardViewBinding

class NotificationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), CustomView<NotificationCardViewModel> {

    /**
     * Inflation attaches the layout to this view, so the binding is made from this rather than
     * from the inflate result.
     */
    val binding: NotificationCardViewBinding = LayoutInflater.from(context)
        .inflate(R.layout.notification_card_view, this, true)
        .let { NotificationCardViewBinding.bind(this) }

    init {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Full width, wrapped height and 16dp horizontal margins are applied to this view's
            // own layoutParams.
            setMargins(16.dpToPx(), 0, 16.dpToPx(), 0)
            layoutParams = this
        }
        background = AppCompatResources.getDrawable(context, R.drawable.card_shape)
        val padding = 16.dpToPx()
        setPadding(padding, padding, padding, padding)

    }

    internal fun setIcon(@DrawableRes icon: Int?) {
        // A null icon leaves whatever icon the button already has.
        icon?.let { binding.actionSubmit.setIconResource(icon) }
    }

    internal fun setSubmitAction(submit: (() -> Unit)?) {
        when (submit) {
            null -> {
                binding.actionSubmit.visibility = View.GONE
            }

            else -> {
                binding.actionSubmit.run {
                    visibility = View.VISIBLE
                    // The listener calls the lambda captured on this call, and a later call
                    // replaces it.
                    setOnClickListener(fun(_: View) { submit.invoke() })
                }
            }
        }
    }

    internal fun setSubmitButtonText(submitText: String?) {
        submitText?.let { binding.actionSubmit.text = it }
    }


    internal fun setText(text: String) {
        binding.notificationText.text = text
    }

    internal fun setTitle(text: String?) {
        when (text) {
            null -> {
                binding.notificationTitle.visibility = View.GONE
            }

            else -> {
                binding.notificationTitle.run {
                    visibility = View.VISIBLE
                    setText(text)
                }
            }
        }
    }

    /**
     * The action is set before the button text, and callers such as an adapter can call
     * setSubmitAction afterwards to replace it.
     */
    override fun setItems(viewModel: NotificationCardViewModel) {
        setTitle(viewModel.title)
        setText(viewModel.text)
        setIcon(viewModel.icon)
        setSubmitAction(viewModel.submitAction)
        setSubmitButtonText(viewModel.submitText)
    }
}
