/*
 * Maps a requested banner width and height to one of three AppLovinAdSize constants. It tests them
 * in a fixed order, LEADER, then MREC, then BANNER, and returns the first whose height fits and
 * whose width floor is met, or null when none do.
 */
package com.yandex.mobile.ads.mediation.banner.size;

import com.applovin.sdk.AppLovinAdSize;

import hc.f_2;

import org.jetbrains.annotations.NotNull;

public final class AppLovinAdSizeConverter {

    private static final int MIN_LEADER_WIDTH = 728;

    private static final int MIN_MREC_WIDTH = 300;

    private static final int MIN_BANNER_WIDTH = 320;

    @NotNull
    public static final Companion Companion = new Companion(null);

    // Picks the largest AppLovin size that fits into the given width and height, or null if none fits.
    public final AppLovinAdSize convertToAppLovinAdSize(int width, int height) {
        AppLovinAdSize leaderSize = AppLovinAdSize.LEADER;
        // LEADER needs a width of at least 728, and its height comes from the SDK size object, so
        // any width from 728 up with enough height stops here.
        if (height >= leaderSize.getHeight() && width >= 728) {
            return AppLovinAdSize.LEADER;
        }
        AppLovinAdSize mrecSize = AppLovinAdSize.MREC;
        if (height >= mrecSize.getHeight() && width >= 300) {
            return AppLovinAdSize.MREC;
        }
        AppLovinAdSize bannerSize = AppLovinAdSize.BANNER;
        // Example: a width of 310, with height enough for BANNER but not for MREC, fails MREC on
        // height and BANNER on its 320 width floor, so null is returned.
        if (height < bannerSize.getHeight() || width < 320) {
            return null;
        }
        return bannerSize;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an f_2 argument that it ignores and delegates to the private constructor; the
         * static Companion field is built through it with null.
         */
        public Companion(f_2 marker) {
            this();
        }
    }
}
