/*
 * Converts an AppNext NativeAd into the mediation layer's MediatedNativeAdAssets. Text fields are
 * copied directly, while private helpers derive the icon, image, media and store fields. Images
 * come from asking the ad to download into a throwaway ImageView and reading back its drawable.
 * Media is declared only when a wide image or a video exists, and store rating and downloads pass
 * through only when they parse as positive counts.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import android.widget.ImageView
import com.appnext.nativeads.NativeAd
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdAssets
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdImage
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdMedia
import unnamed.vc3

class AppNextAdAssetsCreator(context: Context) {

    /**
     * Holding the application context rather than the passed one keeps the ImageViews created
     * later from referencing the caller's context.
     */
    private val appContext = context.applicationContext

    /**
     * Используем обобщенное значение [DEFAULT_ASPECT_RATIO], если есть широкое изображение или видео.
     */
    private fun getMediatedMedia(nativeAd: NativeAd): MediatedNativeAdMedia? {
        val wideImageUrl = nativeAd.wideImageURL
        // The video URL is read only when there is no wide image, so a non-empty wide image
        // decides the outcome on its own.
        val videoUrl: String? = if (wideImageUrl.isNullOrEmpty()) nativeAd.videoUrl else null

        if (wideImageUrl.isNullOrEmpty() && videoUrl.isNullOrEmpty()) {
            return null
        }

        // Only the aspect ratio is set, so a wide image and a video give identical media objects.
        return MediatedNativeAdMedia.Builder(DEFAULT_ASPECT_RATIO).build()
    }

    private fun getMediatedImage(nativeAd: NativeAd, mediaUrl: String?): MediatedNativeAdImage? {
        // A null or empty URL yields no image asset, and no view or download is started.
        return if (mediaUrl.isNullOrEmpty()) {
            null
        } else {
            val imageView = ImageView(appContext)
            nativeAd.downloadAndDisplayImage(appContext, imageView, mediaUrl)

            // The URL keys the image, and whatever drawable the view holds at this point is
            // attached.
            MediatedNativeAdImage.Builder(mediaUrl)
                .setDrawable(imageView.drawable)
                .build()
        }
    }

    /**
     * Возвращает исходную строку, только если она содержит положительное число (допускается суффикс "+").
     */
    private fun getStoreData(data: String?): String? {
        // Examples: "1000+" becomes 1000 and passes. "4.5" fails toIntOrNull, and "0" or "-3" fail
        // the positive check, so all three yield null.
        val count = data
            ?.removeSuffix("+")
            ?.toIntOrNull()
            ?.takeIf { it > 0 }

        // The original string is returned, suffix included, rather than the parsed integer.
        return count?.let { data }
    }

    fun createMediatedNativeAdAssets(nativeAd: NativeAd): MediatedNativeAdAssets {
        return MediatedNativeAdAssets.Builder()
            .setBody(nativeAd.adDescription)
            .setCallToAction(nativeAd.ctaText)
            .setDomain(nativeAd.categories)
            .setIcon(getMediatedImage(nativeAd, nativeAd.iconURL))
            .setImage(getMediatedImage(nativeAd, nativeAd.wideImageURL))
            .setMedia(getMediatedMedia(nativeAd))
            .setRating(getStoreData(nativeAd.storeRating))
            .setReviewCount(getStoreData(nativeAd.storeDownloads))
            .setTitle(nativeAd.adTitle)
            .build()
    }

    companion object {

        private const val DEFAULT_ASPECT_RATIO = 1.7777778f
    }
}
