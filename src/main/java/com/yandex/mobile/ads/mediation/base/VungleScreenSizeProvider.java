/*
 * Reports the screen height or width in density-independent units. Each public getter reads the
 * Context's DisplayMetrics once, then passes the pixel count and those same metrics to
 * pixelsToDips, so both values come from a single lookup.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;
import android.util.DisplayMetrics;

import com.onesignal.l3_2;

import hc.k_2;

import org.jetbrains.annotations.NotNull;

public final class VungleScreenSizeProvider {

    public final int getScreenHeight(@NotNull Context context) {
        k_2.f(context, "context");
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return pixelsToDips(displayMetrics.heightPixels, displayMetrics);
    }

    public final int getScreenWidth(@NotNull Context context) {
        k_2.f(context, "context");
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return pixelsToDips(displayMetrics.widthPixels, displayMetrics);
    }

    private final DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        k_2.e(displayMetrics, "resources.displayMetrics");
        return displayMetrics;
    }

    private final int pixelsToDips(int pixels, DisplayMetrics displayMetrics) {
        float density = displayMetrics.density;
        // A zero density returns 0 instead of dividing. Otherwise, for example, 2340 px at density
        // 2.625 gives about 891.4, which l3_2.g turns into the int result.
        return density == 0.0f ? 0 : l3_2.g(pixels / density);
    }
}
