/*
 * Supplies RecyclerView pages that each show one image URL from a fixed list, loading it through
 * ImageLoader with a skeleton placeholder. Every page's container reports scale changes into the
 * single adapter-wide onScaleChanged callback, so the host hears about zoom from whichever page is
 * active.
 */
package ru.valronor.common.coreui.view.image_slider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.common.core.utils.image_loader.ImageLoader
import ru.valronor.databinding.ImageSliderItemBinding

class ImageSliderAdapter(
    private val imageUrlList: List<String>
) : RecyclerView.Adapter<ImageSliderAdapter.ViewPagerViewHolder>() {
    /**
     * Shared by all holders; while it is null, scale changes from the pages are dropped.
     */
    var onScaleChanged: ((Float) -> Unit)? = null

    inner class ViewPagerViewHolder(val binding: ImageSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, so a recycled holder starts a fresh load for its new URL.
         */
        fun setData(imageUrl: String) {
            ImageLoader.loadImageWithSkeleton(
                imageView = binding.imageSliderItemImage,
                url = imageUrl,
                context = binding.root.context
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val binding = ImageSliderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // Reads the current callback on each change, so it can be set after the holder is created
            imageSliderItemContainer.onScaleChangedListener = { scale -> onScaleChanged?.invoke(scale) }
        }
        return ViewPagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.setData(imageUrlList[position])
    }

    override fun getItemCount(): Int = imageUrlList.size
}
