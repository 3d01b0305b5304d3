/*
 * Sets an AdMob NativeAdView to not clickable, so the container view does not respond to taps on
 * its own.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import com.google.android.gms.ads.nativead.NativeAdView;

import hc.f_2;
import hc.k_2;

public final class AdMobPostBindViewCorrector {

    public static final Companion Companion = new Companion((f_2) null);

    private static final boolean NOT_CLICKABLE = false;

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 f_22) {
            this();
        }
    }

    public final void correctAdView(NativeAdView nativeAdView) {
        k_2.f(nativeAdView, "nativeAdView");
        nativeAdView.setClickable(false);
    }
}
