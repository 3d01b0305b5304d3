/*
 * Holds one carousel cell and looks up its ImageView once, at construction, for reuse on each
 * bind.
 */
package ru.valronor.common.coreui.view.image_carousel

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.R

class ImageCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemImageView: ImageView = itemView.findViewById(R.id.itemImageView)
}
