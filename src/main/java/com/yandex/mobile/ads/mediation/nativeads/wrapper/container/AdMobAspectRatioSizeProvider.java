/*
 * Converts one side of a box into the other using a width-to-height ratio fixed at construction.
 * The height is the width divided by the ratio, and the width is the height times the ratio. Each
 * float result goes through l3_2.g to give the int.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container;

import com.onesignal.l3_2;

import hc.f_2;

/**
 * 纵横比大小提供者，根据宽高比由宽度求高度、由高度求宽度
 */
public final class AdMobAspectRatioSizeProvider
{

    /** 默认的宽高比例 */
    private static final float DEFAULT_ASPECT_RATIO = 1.7777778F;
    public static final Companion Companion = new Companion();
    /** 宽高比例 */
    private final float aspectRatio;

    public AdMobAspectRatioSizeProvider(float aspectRatio)
    {
        // 若是宽高比例是 0 使用默认的宽高比例
        this.aspectRatio = (aspectRatio == 0.0f) ? DEFAULT_ASPECT_RATIO : aspectRatio;
    }

    /**
     * 根据提供的宽度返回高度
     */
    public final int getHeight(int width)
    {
        return l3_2.g(width / this.aspectRatio);
    }

    /**
     * 根据提供的高度返回宽度
     */
    public final int getWidth(int height)
    {
        return l3_2.g(height * this.aspectRatio);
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
