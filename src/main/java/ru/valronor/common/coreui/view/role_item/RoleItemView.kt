/*
 * Shows one role as a pill with an icon and a label over a drawable background. setItems fills it
 * from a RoleItemViewModel, and AppCompatResources turns each drawable resource id into a
 * drawable.
 */
package ru.valronor.common.coreui.view.role_item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import ru.valronor.R
import ru.valronor.common.core.utils.dpToPx
import ru.valronor.common.coreui.view.CustomView
import ru.valronor.databinding.RoleItemBinding

class RoleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CustomView<RoleItemViewModel> {

    /**
     * Inflating with attachToRoot set to true adds the layout's views to this LinearLayout, so the
     * binding wraps this view itself.
     */
    val binding =
        RoleItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.role_item, this, true))

    init {
        // Sets a fixed 30dp height and 8dp side margins, while the width wraps the content.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 30.dpToPx()).apply {
            setMargins(8.dpToPx(), 0, 8.dpToPx(), 0)
        }
    }

    private fun setBackground(@DrawableRes background: Int) {
        this.background = AppCompatResources.getDrawable(context, background)
    }

    private fun setRoleIcon(@DrawableRes icon: Int) {
        binding.imageRole.setImageDrawable(AppCompatResources.getDrawable(context, icon))
    }

    private fun setRoleText(text: String) {
        binding.roleTextView.text = text
    }

    override fun setItems(viewModel: RoleItemViewModel) {
        with(viewModel) {
            setBackground(background)
            setRoleText(roleText)
            setRoleIcon(icon)
        }
    }
}
