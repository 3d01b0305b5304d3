package ru.valronor.common.core.utils.image_loader

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

/**
 * Loads images from URLs into image views (with Coil); a gradient is drawn over the image as the
 * view's foreground.
 */
object ImageLoader {

    fun loadCircleImage(imageView: ImageView, url: String, context: Context) {
        imageView.load(url) {
            transformations(CircleCropTransformation())
        }
    }

    fun loadImageWithGradient(imageView: ImageView, url: String, context: Context, @DrawableRes gradient: Int) {
        imageView.load(url)
        imageView.foreground = AppCompatResources.getDrawable(context, gradient)
    }

    /**
     * [radius] is in pixels.
     */
    fun loadImageWithRoundCornersAndGradient(
        imageView: ImageView,
        url: String,
        context: Context,
        radius: Int,
        @DrawableRes gradient: Int,
    ) {
        imageView.load(url) {
            transformations(RoundedCornersTransformation(radius.toFloat()))
        }
        imageView.foreground = AppCompatResources.getDrawable(context, gradient)
    }

    /**
     * A grey skeleton stands in the view until the image arrives.
     */
    fun loadImageWithSkeleton(imageView: ImageView, url: String, context: Context) {
        imageView.load(url) {
            placeholder(ColorDrawable(Color.LTGRAY))
        }
    }
}
