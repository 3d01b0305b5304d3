/*
 * Binds an AppNext NativeAd to views supplied by the mediation layer. When a media view is
 * supplied, render builds an AppNext container and a muted, autoplaying MediaView, lets the
 * wrapper place them inside that media view, and attaches both to the ad. It then registers the
 * title, icon, body, call to action, media and root views as clickable. clean reverses this by
 * unwrapping the provider's media view, destroying the ad's media view and detaching the
 * container.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.view.View
import com.appnext.nativeads.MediaView
import com.appnext.nativeads.NativeAd
import com.appnext.nativeads.NativeAdView
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdViewProvider

class AppNextNativeAdRenderer(
    private val nativeAd: NativeAd,
    private val appNextMediaViewWrapper: AppNextMediaViewWrapper = AppNextMediaViewWrapper(),
) {
    private fun wrapAppNextMediaViewWithContainerMediaView(
        viewProvider: MediatedNativeAdViewProvider,
        nativeAdView: View,
    ) {
        // With no media view in the provider, nothing is created and the ad's views stay as they
        // were, but render still registers the clickable views.
        viewProvider.mediaView?.also { mediaViewToWrapWith ->

            val context = nativeAdView.context

            val originAppNextContainerView = NativeAdView(context).apply {
                isClickable = true
            }

            val appNextMediaView = MediaView(context).apply {
                isMute = true
                setAutoPLay(true)
                isClickEnabled = true
            }

            appNextMediaViewWrapper.wrapAppNextView(
                originAppNextContainer = originAppNextContainerView,
                originAppNextMediaView = appNextMediaView,
                uraniumView = mediaViewToWrapWith,
            )
            // The ad keeps both references, and clean later reads mediaView to destroy it and
            // clears nativeAdView.
            nativeAd.mediaView = appNextMediaView
            nativeAd.nativeAdView = originAppNextContainerView
        }
    }

    fun clean(viewProvider: MediatedNativeAdViewProvider) {
        viewProvider.mediaView?.also { appNextMediaViewWrapper.unwrapAppNextView(it) }
        // This destroy goes through the ad's own reference, so it runs even when the provider has
        // no media view to unwrap.
        nativeAd.mediaView?.destroy()
        nativeAd.nativeAdView = null
    }

    fun render(viewProvider: MediatedNativeAdViewProvider) {
        wrapAppNextMediaViewWithContainerMediaView(
            viewProvider = viewProvider,
            nativeAdView = viewProvider.nativeAdView,
        )

        // Registration happens whether or not wrapping took place, and it lists the root ad view
        // alongside the asset views.
        nativeAd.registerClickableViews(
            listOf(
                viewProvider.titleView,
                viewProvider.iconView,
                viewProvider.bodyView,
                viewProvider.callToActionView,
                viewProvider.mediaView,
                viewProvider.nativeAdView,
            )
        )
    }
}
