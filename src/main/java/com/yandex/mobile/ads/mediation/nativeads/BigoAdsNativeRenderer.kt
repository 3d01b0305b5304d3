/*
 * Binds a Bigo native ad to the views from a mediated view provider and later undoes the media
 * wrapping. render sets the interaction listener, builds a Bigo media view and wraps it in the
 * provider's media container, adjusts visibility and tags from the ad's data, then registers the
 * views for interaction. clean unwraps the provider's media container again, so it is meant to
 * follow render on the same provider.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.view.View
import android.view.ViewGroup
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdViewProvider
import com.yandex.mobile.ads.mediation.nativeads.wrapper.BigoAdsMediaViewWrapper
import sg.bigo.ads.api.NativeAd

class BigoAdsNativeRenderer(
    private val nativeAd: NativeAd,
    private val bigoAdsMediaViewWrapper: BigoAdsMediaViewWrapper = BigoAdsMediaViewWrapper(),
    private val bigoAdsMediaViewFactory: BigoAdsMediaViewFactory = BigoAdsMediaViewFactory(),
) {

    private fun configureViewsByBigoData(
        viewProvider: MediatedNativeAdViewProvider,
    ) {
        // The media container is made visible only for a known creative type; otherwise its
        // visibility is left unchanged.
        if (nativeAd.creativeType != NativeAd.CreativeType.UNKNOWN) {
            viewProvider.mediaView?.visibility = View.VISIBLE
        }

        if (nativeAd.hasIcon()) {
            viewProvider.iconView?.visibility = View.VISIBLE
        }

        // Numeric asset tags for the title, body, call-to-action and warning views
        viewProvider.titleView?.tag = 2
        viewProvider.bodyView?.tag = 6
        viewProvider.callToActionView?.tag = 7
        viewProvider.warningView?.tag = 8
    }

    private fun unwrapBigoAdsMediaAdViewWithContainerMediaView(
        viewProvider: MediatedNativeAdViewProvider,
    ) {
        val containerMediaView = viewProvider.mediaView
        if (containerMediaView != null) {
            bigoAdsMediaViewWrapper.unwrapBigoAdsMediaView(containerMediaView)
        }
    }

    fun clean(viewProvider: MediatedNativeAdViewProvider) {
        unwrapBigoAdsMediaAdViewWithContainerMediaView(viewProvider)
    }

    fun render(
        viewProvider: MediatedNativeAdViewProvider,
        bigoListener: BigoAdsNativeListener,
    ) {
        nativeAd.setAdInteractionListener(bigoListener)

        // A new media view is made from the ad view's context on every render. It is wrapped only
        // when the provider has a media container, but it is still passed to registration below.
        val mediaView = bigoAdsMediaViewFactory.create(viewProvider.nativeAdView.context)

        viewProvider.mediaView?.let { containerMediaView ->
            bigoAdsMediaViewWrapper.wrapBigoAdsMediaView(mediaView, containerMediaView)
        }

        configureViewsByBigoData(viewProvider)

        nativeAd.registerViewForInteraction(
            /* parent = */ viewProvider.nativeAdView as ViewGroup,
            /* mediaView = */ mediaView,
            viewProvider.iconView,
            null,
            /* clickViews = */ listOf(
                viewProvider.titleView,
                viewProvider.bodyView,
                viewProvider.callToActionView,
            ),
        )
    }
}
