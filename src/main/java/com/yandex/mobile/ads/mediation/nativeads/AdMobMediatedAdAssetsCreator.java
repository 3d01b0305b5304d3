/*
 * Maps the fields of an AdMob NativeAd onto a MediatedNativeAdAssets builder. Text fields are
 * copied as they are. Domain, icon, image, media and rating are each derived by a private helper
 * that returns null when the source data is missing or unusable, and the builder then receives
 * null for that asset. The domain prefers the store name over the advertiser, and an image is kept
 * only when it has both a drawable and a non-empty URI.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import hc.f_2;
import hc.k_2;
import vb.v_2;

public final class AdMobMediatedAdAssetsCreator {

    public static final Companion Companion = new Companion((f_2) null);

    /**
     * A star rating equal to this value is treated as no rating at all.
     */
    private static final double INVALID_RATING = 0.0d;

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 f_22) {
            this();
        }
    }

    private final String getDomain(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        // A null store falls back to the advertiser, which may itself be null; a non-null store
        // wins even when it is empty.
        return store == null ? advertiser : store;
    }

    private final MediatedNativeAdMedia getMedia(NativeAd nativeAd) {
        MediaContent mediaContent = nativeAd.getMediaContent();
        MediatedNativeAdMedia mediatedNativeAdMedia = null;
        // Media is produced only for video content; missing media content, or content without
        // video, yields null.
        boolean hasVideo = mediaContent != null && mediaContent.hasVideoContent();
        if (hasVideo) {
            float aspectRatio = mediaContent.getAspectRatio();
            // Only the aspect ratio is carried over into the mediated media.
            MediatedNativeAdMedia.Builder builder = new MediatedNativeAdMedia.Builder(aspectRatio);
            mediatedNativeAdMedia = builder.build();
        }
        return mediatedNativeAdMedia;
    }

    private final MediatedNativeAdImage getIcon(NativeAd.Image image) {
        return image != null ? getNativeAdImage(image) : null;
    }

    private final MediatedNativeAdImage getImage(List<? extends NativeAd.Image> list) {
        // The image passed on is the one v_2.L0 returns for the list; a null list gives no image.
        NativeAd.Image firstImage = list != null ? v_2.L0(list) : null;
        return firstImage != null ? getNativeAdImage(firstImage) : null;
    }

    private final MediatedNativeAdImage getNativeAdImage(NativeAd.Image image) {
        String uriString;
        MediatedNativeAdImage mediatedNativeAdImage;
        Uri uri = image.getUri();
        if (uri != null) {
            uriString = uri.toString();
        } else {
            uriString = null;
        }
        Drawable drawable = image.getDrawable();
        if (drawable != null) {
            // Both a drawable and a non-empty URI string are required, so an image whose URI is
            // missing or empty is dropped even when its drawable is loaded.
            boolean isUriEmpty = uriString == null || uriString.length() == 0;
            if (!isUriEmpty) {
                MediatedNativeAdImage.Builder builder = new MediatedNativeAdImage.Builder(uriString);
                // Width and height are the drawable's intrinsic size, which Android reports as -1
                // for drawables that have none.
                builder.setWidth(drawable.getIntrinsicWidth());
                builder.setHeight(drawable.getIntrinsicHeight());
                builder.setDrawable(drawable);
                mediatedNativeAdImage = builder.build();
                return mediatedNativeAdImage;
            }
        }
        return null;
    }

    private final String getStarRating(NativeAd nativeAd) {
        Double starRating = nativeAd.getStarRating();
        double doubleValue = starRating != null ? starRating.doubleValue() : 0.0d;
        // For example, a rating of 4.5 becomes "4.5", while both null and 0.0 give null, which the
        // loaded listener reads as a content ad.
        if (INVALID_RATING == doubleValue || starRating == null) {
            return null;
        }
        return starRating.toString();
    }

    public final MediatedNativeAdAssets createMediatedNativeAdAssets(NativeAd nativeAd) {
        k_2.f(nativeAd, "nativeAd");
        MediatedNativeAdAssets.Builder builder = new MediatedNativeAdAssets.Builder();
        // Body, call to action, domain, price and title are passed on as they are, so a missing
        // field stays null.
        String valueOf = nativeAd.getBody();
        MediatedNativeAdAssets.Builder builder2 = builder.setBody(valueOf);
        String valueOf2 = nativeAd.getCallToAction();
        MediatedNativeAdAssets.Builder builder3 = builder2.setCallToAction(valueOf2);
        String valueOf3 = getDomain(nativeAd);
        MediatedNativeAdAssets.Builder builder4 = builder3.setDomain(valueOf3);
        MediatedNativeAdImage icon = getIcon(nativeAd.getIcon());
        MediatedNativeAdAssets.Builder builder5 = builder4.setIcon(icon);
        MediatedNativeAdImage image = getImage(nativeAd.getImages());
        MediatedNativeAdAssets.Builder builder6 = builder5.setImage(image);
        MediatedNativeAdMedia media = getMedia(nativeAd);
        MediatedNativeAdAssets.Builder builder7 = builder6.setMedia(media);
        String valueOf4 = nativeAd.getPrice();
        MediatedNativeAdAssets.Builder builder8 = builder7.setPrice(valueOf4);
        String starRating = getStarRating(nativeAd);
        MediatedNativeAdAssets.Builder builder9 = builder8.setRating(starRating);
        String valueOf5 = nativeAd.getHeadline();
        MediatedNativeAdAssets build = builder9.setTitle(valueOf5).build();
        k_2.e(build, "Builder()\n            .s\u2026g())\n            .build()");
        return build;
    }
}
