/*
 * Shows game entries in a RecyclerView list. createViewHolder inflates the game_item layout into a
 * holder. bindViewHolder either updates only the name or only the image when a single matching
 * change payload arrives, or binds the whole row otherwise. After every bind it sets the button's
 * click listener again, so a tap passes the row's current model to openGamePage.
 */
package ru.valronor.common.coreui.view.game_item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.core.utils.image_loader.ImageLoader

class GameItemDelegateAdapter(private val openGamePage: (GameItemViewModel) -> Unit) :
    DelegateAdapter<GameItemViewModel, GameItemDelegateAdapter.GameItemDelegateViewHolder>(
        GameItemViewModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_item, parent, false)
        return GameItemDelegateViewHolder(view)
    }

    /**
     * singleOrNull gives null for an empty or multi-element list, so those cases, and a lone
     * GameIdChanged, fall through to a full bindView.
     */
    override fun bindViewHolder(
        model: GameItemViewModel,
        viewHolder: GameItemDelegateViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = when (payloads.singleOrNull()) {
        is GameItemViewModel.ChangePayload.GameNameChanged -> viewHolder.bindGameName((payloads.first() as GameItemViewModel.ChangePayload.GameNameChanged).gameName)
        is GameItemViewModel.ChangePayload.GameImageChanged -> viewHolder.bindGameButtonBackground((payloads.first() as GameItemViewModel.ChangePayload.GameImageChanged).gameImage)
        else -> viewHolder.bindView(model)
    }.also {
        // This runs after partial binds too, so the click handler always uses the newest model
        // rather than one captured by an earlier bind.
        viewHolder.gameButton.setOnClickListener { openGamePage(model) }
    }

    inner class GameItemDelegateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * It is internal rather than private so bindViewHolder can attach the click listener.
         */
        internal val gameButton: ImageView = itemView.findViewById(R.id.gameButton)
        private val gameTextView: TextView = itemView.findViewById(R.id.gameTextView)

        fun bindGameButtonBackground(gameImage: String) {
            ImageLoader.loadImageWithRoundCornersAndGradient(
                gameButton,
                gameImage,
                itemView.context,
                40,
                R.drawable.games_item_gradient
            )
        }

        fun bindGameName(gameName: String) {
            gameTextView.text = gameName
        }

        fun bindView(model: GameItemViewModel) {
            bindGameButtonBackground(model.gameImage)
            bindGameName(model.gameName)
        }
    }
}
