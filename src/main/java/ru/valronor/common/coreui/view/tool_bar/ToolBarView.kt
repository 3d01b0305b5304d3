/*
 * Builds a toolbar from an inflated layout holding left, right, second and coin buttons, and
 * applies a ToolBarViewModel to it. Init inflates and binds the layout and sets padding and the
 * transition name; setItems then hands each model field to its matching bind method. Action fields
 * decide visibility and click handling, icon fields only swap drawables, and the view stores no
 * model between calls.
 */
package ru.valronor.common.coreui.view.tool_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import ru.valronor.R
import ru.valronor.common.core.utils.dpToPx
import ru.valronor.common.coreui.view.CustomView
import ru.valronor.databinding.ToolBarViewBinding

class ToolBarView : Toolbar, CustomView<ToolBarViewModel> {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    val binding: ToolBarViewBinding

    init {
        // The layout is merged into this toolbar, so the binding is bound to the toolbar itself
        LayoutInflater.from(context).inflate(R.layout.tool_bar_view, this, true)
        binding = ToolBarViewBinding.bind(this)
        // Every instance gets the same transition name, which shared-element transitions use to
        // match views across screens.
        transitionName = "toolBar"
        // 16 dp horizontal and 8 dp vertical padding, converted to pixels for the current density.
        setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx())
    }

    internal fun bindLeftButtonIcon(@DrawableRes leftButtonIcon: Int?) {
        // A null icon leaves the button's current drawable as it is; with a recycled view that can
        // be the icon from the previous model.
        leftButtonIcon?.let {
            binding.leftButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    it
                )
            )
        }
    }

    internal fun bindLeftButtonAction(leftButtonAction: (() -> Unit)?) {
        // A null action hides the button with GONE, so it takes no layout space; a non-null one
        // shows it and replaces any earlier click listener.
        if (leftButtonAction != null) {
            binding.leftButton.visibility = View.VISIBLE
            binding.leftButton.setOnClickListener { leftButtonAction() }
        } else {
            binding.leftButton.visibility = View.GONE
        }
    }

    internal fun bindRightButtonIcon(@DrawableRes rightButtonIcon: Int?) {
        rightButtonIcon?.let {
            binding.rightButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    it
                )
            )
        }
    }

    internal fun bindRightButtonAction(rightButtonAction: (() -> Unit)?) {
        if (rightButtonAction != null) {
            binding.rightButton.visibility = View.VISIBLE
            binding.rightButton.setOnClickListener { rightButtonAction() }
        } else {
            binding.rightButton.visibility = View.GONE
        }
    }

    internal fun bindSecondButtonIcon(@DrawableRes secondButtonIcon: Int?) {
        secondButtonIcon?.let {
            binding.secondButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    it
                )
            )
        }
    }

    internal fun bindSecondButtonAction(secondButtonAction: (() -> Unit)?) {
        if (secondButtonAction != null) {
            binding.secondButton.visibility = View.VISIBLE
            binding.secondButton.setOnClickListener { secondButtonAction() }
        } else {
            binding.secondButton.visibility = View.GONE
        }
    }

    /**
     * The coin button has no icon binding; only its visibility and click action come from the
     * model.
     */
    internal fun bindForCoinAction(forCoinButtonAction: (() -> Unit)?) {
        if (forCoinButtonAction != null) {
            binding.forCoinButton.visibility = View.VISIBLE
            binding.forCoinButton.setOnClickListener { forCoinButtonAction() }
        } else {
            binding.forCoinButton.visibility = View.GONE
        }
    }

    override fun setItems(viewModel: ToolBarViewModel) {
        bindLeftButtonIcon(viewModel.leftButtonIcon)
        bindLeftButtonAction(viewModel.leftButtonAction)
        bindRightButtonIcon(viewModel.rightButtonIcon)
        bindRightButtonAction(viewModel.rightButtonAction)
        bindSecondButtonIcon(viewModel.secondButtonIcon)
        bindSecondButtonAction(viewModel.secondButtonAction)
        bindForCoinAction(viewModel.forCoinButtonAction)
    }

}
