/*
 * Shows an AdMob native ad inside views laid out for the Yandex native ad. render builds a fresh
 * AdMob NativeAdView and assigns the binder's asset views to AdMob's matching slots. It then wraps
 * an AdMob MediaView inside the Yandex MediaView, corrects the view hierarchy, binds the ad and
 * runs post-bind corrections. clean undoes the view correction and the media wrapping for a binder
 * that was rendered.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;
import com.yandex.mobile.ads.mediation.nativeads.AdMobPostBindViewCorrector;
import com.yandex.mobile.ads.mediation.nativeads.AdMobViewCorrector;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobMediaViewWrapper;

public final class AdMobAdRenderer {

    @NonNull private final NativeAd nativeAd;
    @NonNull private final AdMobMediationDataParser mediationDataParser;

    @NonNull private final AdMobViewCorrector adMobViewCorrector;
    @NonNull private final AdMobPostBindViewCorrector adMobPostBindViewCorrector;
    @NonNull private final AdMobMediaViewWrapper mediaViewWrapper;

    public AdMobAdRenderer(
        @NonNull final NativeAd nativeAd,
        @NonNull final AdMobMediationDataParser mediationDataParser
    ) {
        this.nativeAd = nativeAd;
        this.mediationDataParser = mediationDataParser;
        adMobViewCorrector = new AdMobViewCorrector();
        adMobPostBindViewCorrector = new AdMobPostBindViewCorrector();
        mediaViewWrapper = new AdMobMediaViewWrapper();
    }

    /**
     * The media unwrap step is skipped when the binder has no MediaView.
     */
    public final void clean(@NonNull final NativeAdViewBinder viewBinder) {
        adMobViewCorrector.cleanAdView(viewBinder.getNativeAdView());
        unwrapAdMobMediaViewFromYandexMediaView(viewBinder);
    }

    public final void render(@NonNull final NativeAdViewBinder viewBinder) {
        View yandexAdView = viewBinder.getNativeAdView();
        Context context = yandexAdView.getContext();

        // Each render creates a new NativeAdView rather than reusing one, so no slot assignment
        // carries over from an earlier ad.
        NativeAdView adMobNativeAdView = createNativeAdView(viewBinder);
        wrapAdMobMediaViewWithYandexMediaView(context, viewBinder, adMobNativeAdView);

        // Correction runs before setNativeAd, so the AdMob view already holds its asset and media
        // views when the ad is bound; the post-bind corrector then works on the bound view.
        adMobViewCorrector.correctAdView(yandexAdView, adMobNativeAdView, mediationDataParser);
        adMobNativeAdView.setNativeAd(nativeAd);

        adMobPostBindViewCorrector.correctAdView(adMobNativeAdView);
    }

    @NonNull
    private NativeAdView createNativeAdView(@NonNull final NativeAdViewBinder viewBinder) {
        Context context = viewBinder.getNativeAdView().getContext();

        // The AdMob view is created with the Yandex ad view's Context, the same context as the
        // layout it is placed into.
        NativeAdView adMobNativeAdView = new NativeAdView(context);
        adMobNativeAdView.setBodyView(viewBinder.getBodyView());
        adMobNativeAdView.setCallToActionView(viewBinder.getCallToActionView());
        adMobNativeAdView.setHeadlineView(viewBinder.getTitleView());
        adMobNativeAdView.setIconView(viewBinder.getIconView());
        adMobNativeAdView.setPriceView(viewBinder.getPriceView());
        adMobNativeAdView.setStarRatingView(viewBinder.getRatingView());
        // The binder has one domain view but AdMob has no domain slot, so that view fills either
        // the store slot or the advertiser slot.
        setDomainView(adMobNativeAdView, viewBinder.getDomainView());

        return adMobNativeAdView;
    }

    private void setDomainView(
        @NonNull final NativeAdView nativeAdView,
        @Nullable final View domainView
    ) {
        // A non-null store value selects the store slot. Otherwise, for example when the ad has
        // only an advertiser name, the same view becomes the advertiser view.
        if (nativeAd.getStore() != null) {
            nativeAdView.setStoreView(domainView);
        } else {
            nativeAdView.setAdvertiserView(domainView);
        }
    }

    private void wrapAdMobMediaViewWithYandexMediaView(
            @NonNull final Context context,
            @NonNull final NativeAdViewBinder viewBinder,
            @NonNull final NativeAdView adMobNativeAdView
    ) {
        MediaView yandexMediaView = viewBinder.getMediaView();

        // Without a Yandex MediaView, no AdMob MediaView is created and the AdMob view's media
        // slot stays unset.
        if (yandexMediaView != null) {
            com.google.android.gms.ads.nativead.MediaView adMobMediaView
                    = new com.google.android.gms.ads.nativead.MediaView(context);
            mediaViewWrapper.wrapAdMobMediaView(nativeAd, adMobMediaView, yandexMediaView);

            // The AdMob MediaView is set as the media slot after it has been wrapped, so AdMob
            // binds media into a view the Yandex layout actually contains.
            adMobNativeAdView.setMediaView(adMobMediaView);
        }
    }

    private void unwrapAdMobMediaViewFromYandexMediaView(@NonNull final NativeAdViewBinder viewBinder) {
        MediaView yandexMediaView = viewBinder.getMediaView();
        if (yandexMediaView != null) {
            mediaViewWrapper.unwrapAdMobMediaView(yandexMediaView);
        }
    }
}
