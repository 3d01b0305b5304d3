/*
 * Binds a list of image URL strings to carousel cells. Non-empty entries are loaded through
 * ImageLoader and become clickable. Empty ones show a skeleton in a theme color and have no click
 * handling.
 */
package ru.valronor.common.coreui.view.image_carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import koleton.Koleton
import koleton.SkeletonLoader
import koleton.skeleton.ViewSkeleton
import ru.valronor.R
import ru.valronor.common.core.utils.image_loader.ImageLoader

class ImageCarouselAdapter(
    private val onImageClickAction: ((List<String>, Int) -> Unit)? = null,
) : RecyclerView.Adapter<ImageCarouselViewHolder>() {

    private var images: List<String> = emptyList()

    override fun getItemCount(): Int = images.size

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so the caller must do that
     * for the change to show.
     */
    fun setImagesList(images: List<String>) {
        this.images = images
    }

    override fun onBindViewHolder(holder: ImageCarouselViewHolder, position: Int) {
        if (images[position] != "") {
            ImageLoader.loadImageWithSkeleton(
                holder.itemImageView,
                images[position],
                holder.itemImageView.context,
            )
            // The listener reads bindingAdapterPosition at click time, so a reused or moved holder
            // reports its current index along with the full list.
            holder.itemImageView.setOnClickListener {
                onImageClickAction?.invoke(images, holder.bindingAdapterPosition)
            }
        } else {
            // Empty URL: show a skeleton placeholder instead of an image
            val itemImageView: View = holder.itemImageView
            // Clears any listener left from an earlier bind of this reused holder.
            itemImageView.setOnClickListener(null)
            val context: Context = itemImageView.context
            val loader: SkeletonLoader = Koleton.skeletonLoader(context)
            val builder = ViewSkeleton.Builder(itemImageView.context).target(itemImageView)
            // The skeleton color is resolved from the colorTagCard theme attribute of the view's
            // context.
            builder.colorInt(
                MaterialColors.getColor(
                    holder.itemImageView,
                    R.attr.colorTagCard
                )
            )
            loader.load(builder.build())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageCarouselViewHolder {
        return ImageCarouselViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.image_carousel_item, parent, false)
        )
    }
}
