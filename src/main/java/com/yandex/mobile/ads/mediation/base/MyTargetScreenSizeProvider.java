/*
 * Reports the screen height or width in density-independent units. Each getter takes a pixel count
 * from the Context's DisplayMetrics, and pixelsToDips then divides it by the density, which it
 * reads again from resources.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import com.onesignal.l3_2;

import hc.k_2;

import org.jetbrains.annotations.NotNull;

public final class MyTargetScreenSizeProvider {

    public final int getScreenHeight(@NotNull Context context) {
        k_2.f(context, "context");
        return pixelsToDips(context, getScreenHeightInPixels(context));
    }

    public final int getScreenWidth(@NotNull Context context) {
        k_2.f(context, "context");
        return pixelsToDips(context, getScreenWidthInPixels(context));
    }

    private final int getScreenHeightInPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private final int getScreenWidthInPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private final int pixelsToDips(Context context, int pixels) {
        // The division is done in float. For example, 2400 px at density 3.0 gives 800.0, which
        // l3_2.g turns into the int result.
        return l3_2.g(((float) pixels) / context.getResources().getDisplayMetrics().density);
    }
}
