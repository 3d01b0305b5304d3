/*
 * Connects a StartApp native ad to Yandex native ad views. register hands the root view and the
 * clickable list to registerViewForInteraction together with the supplied display listener.
 * unregister undoes that on the ad, then clears the click listener on each view in a freshly built
 * list. EmptyNativeAdDisplayListener implements every display callback with no action, for callers
 * that need no display events.
 */
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import androidx.annotation.NonNull;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener;
import com.startapp.sdk.ads.nativead.NativeAdInterface;

import java.util.List;

public final class StartAppNativeAdDetailsRegister {

    @NonNull private final NativeAdDisplayListener nativeAdDisplayListener;
    @NonNull private final StartAppClickableViewsProvider clickableViewsProvider;

    public StartAppNativeAdDetailsRegister(@NonNull final NativeAdDisplayListener nativeAdDisplayListener) {
        this.nativeAdDisplayListener = nativeAdDisplayListener;
        this.clickableViewsProvider = new StartAppClickableViewsProvider();
    }

    public final void register(
        @NonNull final NativeAdViewBinder viewBinder,
        @NonNull final NativeAdDetails nativeAdDetails
    ) {
        List<View> clickableViews = clickableViewsProvider.getClickableViews(viewBinder);
        nativeAdDetails.registerViewForInteraction(
                viewBinder.getNativeAdView(),
                clickableViews,
                nativeAdDisplayListener
        );
    }

    public final void unregister(
            @NonNull final NativeAdViewBinder viewBinder,
            @NonNull final NativeAdDetails nativeAdDetails
    ) {
        nativeAdDetails.unregisterView();
        // The list is rebuilt from the binder rather than kept from register, so it holds whatever
        // views the binder returns at unregister time.
        unregisterClickableViews(clickableViewsProvider.getClickableViews(viewBinder));
    }

    private void unregisterClickableViews(@NonNull final List<? extends View> clickableViews) {
        for (View clickableView : clickableViews) {
            // Passing null removes the view's click listener, whoever set it.
            clickableView.setOnClickListener(null);
        }
    }

    public static final class EmptyNativeAdDisplayListener implements NativeAdDisplayListener {

        @Override
        public void adHidden(@NonNull final NativeAdInterface nativeAdInterface) {
        }

        @Override
        public void adDisplayed(@NonNull final NativeAdInterface nativeAdInterface) {
        }

        @Override
        public void adClicked(@NonNull final NativeAdInterface nativeAdInterface) {
        }

        @Override
        public void adNotDisplayed(@NonNull final NativeAdInterface nativeAdInterface) {
        }
    }
}
