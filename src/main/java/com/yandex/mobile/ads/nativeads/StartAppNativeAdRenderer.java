/*
 * Shows a native ad's details in a bound ad view and later removes them. render puts the
 * provider's bitmap into the binder's media view and then registers the ad details with the
 * binder; clean undoes both steps in the same order. One media view wrapper and one details
 * register are created per renderer and shared by both methods.
 */
package com.yandex.mobile.ads.nativeads;

import android.graphics.Bitmap;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener;
import com.yandex.mobile.ads.mediation.nativeads.StartAppImageProvider;
import com.yandex.mobile.ads.mediation.nativeads.StartAppMediaViewWrapper;

public final class StartAppNativeAdRenderer {
    private final StartAppMediaViewWrapper startAppMediaViewWrapper;
    private final StartAppNativeAdDetailsRegister startAppNativeAdDetailsRegister;

    /**
     * The display listener goes only to the details register, so it is tied to register and
     * unregister calls.
     */
    public StartAppNativeAdRenderer(NativeAdDisplayListener nativeAdDisplayListener) {
        this.startAppMediaViewWrapper = new StartAppMediaViewWrapper();
        this.startAppNativeAdDetailsRegister = new StartAppNativeAdDetailsRegister(nativeAdDisplayListener);
    }

    /**
     * The image is unwrapped only when the binder has a media view, but unregistering always runs.
     */
    public final void clean(NativeAdViewBinder nativeAdViewBinder, NativeAdDetails nativeAdDetails) {
        MediaView mediaView = nativeAdViewBinder.getMediaView();
        if (mediaView != null) {
            this.startAppMediaViewWrapper.unwrapStartAppImageFromMediaView(mediaView);
        }
        this.startAppNativeAdDetailsRegister.unregister(nativeAdViewBinder, nativeAdDetails);
    }

    public final void render(NativeAdViewBinder nativeAdViewBinder,
                             NativeAdDetails nativeAdDetails,
                             StartAppImageProvider startAppImageProvider) {
        MediaView nativeAdMediaView = nativeAdViewBinder.getMediaView();
        Bitmap imageBitmap = startAppImageProvider.getImageBitmap();
        // If either the media view or the bitmap is null, the image step is skipped; registration
        // below still happens.
        if (nativeAdMediaView != null && imageBitmap != null) {
            this.startAppMediaViewWrapper.wrapStartAppImageIntoMediaView(nativeAdMediaView, imageBitmap);
        }
        this.startAppNativeAdDetailsRegister.register(nativeAdViewBinder, nativeAdDetails);
    }
}
