/*
 * Shows a subscription card with a title and a pay button labelled with the price. setItems fills
 * both and makes the button call the model's action with the model's id.
 */
package ru.valronor.common.coreui.view.subscription_item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.valronor.common.core.utils.dpToPx
import ru.valronor.common.coreui.view.CustomView
import ru.valronor.databinding.SubscriptionItemBinding

/**
 * Passes the Material 3 filled card style as the default style resource, but init then replaces
 * the background with card_shape.
 */
class SubscriptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    com.google.android.material.R.style.Widget_Material3_CardView_Filled
), CustomView<SubscriptionItemViewModel> {

    val binding: SubscriptionItemBinding =
        SubscriptionItemBinding.bind(
            LayoutInflater.from(context).inflate(ru.valronor.R.layout.subscription_item, this, true)
        )

    init {
        // The width is fixed at 365dp, and the height wraps the content.
        layoutParams = LayoutParams(365.dpToPx(), LayoutParams.WRAP_CONTENT)
        setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
        background = AppCompatResources.getDrawable(context, ru.valronor.R.drawable.card_shape)
    }

    override fun setItems(viewModel: SubscriptionItemViewModel) {
        viewModel.run {
            binding.subscriptionTitle.text = title
            binding.payButton.text = price
            // The listener is replaced on every bind, so a recycled card calls the action of the
            // model it currently shows.
            binding.payButton.setOnClickListener {
                action(id)
            }
        }
    }
}
