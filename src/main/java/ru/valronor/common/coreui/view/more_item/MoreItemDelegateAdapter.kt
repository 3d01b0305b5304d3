/*
 * Binds MoreItemViewModel rows in a RecyclerView through the shared DelegateAdapter base, passing
 * row taps to the action lambda given to the constructor. createViewHolder inflates the row, and
 * the inner view holder looks up its child views once. bindViewHolder either applies one change
 * payload to its matching bind method or rebinds the whole row through bindView. bindSwitchAction
 * and bindToggleButtons both set whether the row itself is clickable, so bindView calls them in a
 * fixed order and the later call decides.
 */
package ru.valronor.common.coreui.view.more_item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.materialswitch.MaterialSwitch

import ru.valronor.R
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

class MoreItemDelegateAdapter(
    private val action: (MoreItemViewModel) -> Unit,
) : DelegateAdapter<MoreItemViewModel, MoreItemDelegateAdapter.MoreItemViewHolder>(MoreItemViewModel::class.java) {

    override fun bindViewHolder(
        model: MoreItemViewModel,
        viewHolder: MoreItemViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = with(viewHolder) {
        // A single payload is applied alone; an empty list or several payloads rebind the whole row.
        when (val payload = payloads.singleOrNull()) {
            is MoreItemViewModel.ChangePayload.IconChanged -> bindIcon(payload.icon)
            is MoreItemViewModel.ChangePayload.TitleChanged -> bindTitle(payload.title)
            is MoreItemViewModel.ChangePayload.SwitchStateChanged -> bindSwitchState(payload.switchState)
            is MoreItemViewModel.ChangePayload.SwitchActionChanged -> bindSwitchAction(payload.switchAction)
            is MoreItemViewModel.ChangePayload.ToggleButtonsChanged -> bindToggleButtons(payload.toggleButtons)
            is MoreItemViewModel.ChangePayload.BackgroundChanged -> bindBackground(payload.background)
            else -> bindView(model)
        }
    }

    /**
     * Passing false for attachToRoot lets RecyclerView add the row itself, while parent still
     * supplies layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MoreItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.more_item, parent, false)
        )
    }

    /**
     * Declared inner so the click listener set in bindView can reach the adapter's action.
     */
    inner class MoreItemViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        private val iconView: ImageView = itemView.findViewById(R.id.more_item_icon)
        private val titleView: TextView = itemView.findViewById(R.id.more_item_title)
        private val switchView: MaterialSwitch = itemView.findViewById(R.id.item_switch)
        private val toggleGroup: MaterialButtonToggleGroup = itemView.findViewById(R.id.toggle_group)
        private val inflater = LayoutInflater.from(itemView.context)
        /**
         * Captured once, before any bind can replace it, so bindBackground can restore the
         * inflated background after a row that had a custom one is reused.
         */
        private val defaultBackground = itemView.background

        fun bindView(model: MoreItemViewModel) {
            bindIcon(model.icon)
            bindTitle(model.title)
            // The listener captures this model, and no payload path replaces it, so a tap reports
            // the model from the most recent full bind.
            itemView.setOnClickListener { action(model) }
            // The old listener is detached before the checked state is set, so a reused row does
            // not pass the new state to the previous model's switchAction; bindSwitchAction
            // attaches the new listener afterwards.
            switchView.setOnCheckedChangeListener(null)
            bindSwitchState(model.switchState)
            bindBackground(model.background)
            bindSwitchAction(model.switchAction)
            // Runs after bindSwitchAction, so a non-null button list leaves the row unclickable
            // even when switchAction is null.
            bindToggleButtons(model.toggleButtons)
        }

        fun bindIcon(@DrawableRes iconResId: Int?) {
            // A null icon clears and hides the view.
            iconResId?.let { model ->
                iconView.setImageDrawable(AppCompatResources.getDrawable(iconView.context, model))
                iconView.isVisible = true
            } ?: run {
                iconView.setImageDrawable(null)
                iconView.isGone = true
            }
        }

        fun bindBackground(@DrawableRes background: Int?) {
            // A null background restores the background the view was inflated with.
            background?.let {
                itemView.setBackgroundResource(it)
            } ?: run {
                itemView.background = defaultBackground
            }
        }

        fun bindTitle(title: String) {
            titleView.text = title
        }

        fun bindSwitchAction(switchAction: ((Boolean) -> Unit)?) {
            if (switchAction != null) {
                // While the switch is shown the row itself does not take clicks, so the row action
                // is not fired alongside the switch.
                itemView.isClickable = false
                switchView.isVisible = true

                switchView.setOnCheckedChangeListener { _, isChecked -> switchAction(isChecked) }
            } else {
                itemView.isClickable = true
                switchView.isGone = true
            }
        }

        fun bindSwitchState(switchState: Boolean) {
            switchView.isChecked = switchState
        }

        /**
         * A null list clears and hides the group; a non-null list, even an empty one, shows the
         * group and makes the row unclickable.
         */
        fun bindToggleButtons(toggleButtons: List<ToggleButtonsItemModel>?) {
            toggleButtons?.let {
                itemView.isClickable = false
                toggleGroup.isVisible = true
                // Drop buttons left from a previous bind before adding the new ones
                toggleGroup.removeAllViews()
                for (model in it) {
                    val button = inflater.inflate(R.layout.toggle_button_item_view, null) as MaterialButton
                    button.apply {
                        setIconResource(model.icon)
                        setOnClickListener { model.action() }
                    }
                    toggleGroup.addView(button)
                    if (model.active) {
                        // Called after addView because the group finds the button to check among
                        // its children by id.
                        toggleGroup.check(button.id)
                    }
                }
            } ?: run {
                // Row clickability is left as bindSwitchAction set it.
                toggleGroup.removeAllViews()
                toggleGroup.isGone = true
            }
        }
    }
}
