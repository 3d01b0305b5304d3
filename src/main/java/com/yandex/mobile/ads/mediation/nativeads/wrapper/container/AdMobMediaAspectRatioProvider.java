/*
 * Chooses a width-to-height ratio for a native ad's media. When the ad has video, the MediaContent
 * ratio is used. Otherwise the ratio comes from the intrinsic size of the drawable of the image
 * that v_2.L0 takes from the ad's image list. If the chosen source yields null or 0, the default
 * is returned. The class keeps no state between calls.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import hc.f_2;
import hc.k_2;

import java.util.List;

import vb.v_2;

/**
 * AdMob 媒体宽高比例提供者
 */
public final class AdMobMediaAspectRatioProvider
{

    /** 默认的宽高比例 */
    private static final float DEFAULT_ASPECT_RATIO = 1.7777778F;
    public static final Companion Companion = new Companion();

    /**
     * 获取指定 Drawable 的宽度和高度之间的比率，宽大于 0 且高大于 0 才去计算比率，否则返回 null
     */
    private Float getDrawableAspectRatio(Drawable drawable)
    {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Float aspectRatio =
                (width > 0 && height > 0) ? Float.valueOf((float) width / height) : null;
        return aspectRatio;
    }

    /**
     * 获取指定广告的图像列表中的第一张图像的宽度和高度之间的比率，若是有图像再去计算比率，否则
     * 返回 null
     */
    private Float getFirstImageAspectRatio(NativeAd nativeAd)
    {
        List<NativeAd.Image> images = nativeAd.getImages();
        k_2.e(images, "unifiedNativeAd.images");
        NativeAd.Image firstImage = v_2.L0(images);
        // No image, or an image without a drawable, gives null and so leads to the default ratio.
        if (firstImage != null)
        {
            Drawable drawable = firstImage.getDrawable();
            if (drawable != null)
            {
                return getDrawableAspectRatio(drawable);
            }
        }
        return null;
    }

    /**
     * 根据指定广告的媒体内容（有视频时使用媒体内容，无视频的情况下使用第一张图像）返回
     * 宽度和高度之间的比率值，若是没有则返回默认值
     */
    public final float getAspectRatio(NativeAd nativeAd)
    {
        k_2.f(nativeAd, "nativeAd");
        // 有视频时使用媒体内容的比率，否则使用第一张图像的比率
        Float mediaContentAspectRatio;
        MediaContent mediaContent = nativeAd.getMediaContent();
        boolean hasVideoContent = mediaContent != null && mediaContent.hasVideoContent();
        if (hasVideoContent)
        {
            // The video ratio is taken as reported, and images are not consulted even if it is 0.
            // A 0 here still falls through to the default below.
            mediaContentAspectRatio = mediaContent.getAspectRatio();
        }
        else
        {
            mediaContentAspectRatio = getFirstImageAspectRatio(nativeAd);
        }
        
        // 若是 aspectRatio 不是 null 且不是 0 则返回 aspectRatio 自身，否则返回默认宽高比例
        Float aspectRatio = mediaContentAspectRatio;
        boolean isValid = (aspectRatio != null && aspectRatio.floatValue() != 0.0f);
        // Example: with no video and a 1200 by 600 image the result is 2.0. A video whose ratio is
        // 0 gets the default.
        return isValid ? aspectRatio.floatValue() : DEFAULT_ASPECT_RATIO;
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(f_2 marker)
        {
            this();
        }
    }
}
