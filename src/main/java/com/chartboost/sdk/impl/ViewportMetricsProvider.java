/*
 * Measures the area available for rendering from a held activity by reading its display metrics,
 * root window insets and display cutout. The container size is the display size minus, on each
 * side, the larger of the system inset and the cutout inset. When the activity is gone or has no
 * window or decor view, no insets are found and the whole display size is used. If the activity
 * itself is gone, the system display metrics are used as well.
 */
package com.chartboost.sdk.impl;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import unnamed.CutoutWrapper;
import unnamed.InsetValues;
import unnamed.ProcessUtils;
import unnamed.RootInsetsReader;
import unnamed.ViewCompatRegistry;
import unnamed.WindowInsetsWrapper;

public final class ViewportMetricsProvider {

    /**
     * A weak reference, so this provider does not keep the activity alive; every method must
     * handle it having been collected.
     */
    public final WeakReference<Activity> activityRef;

    public ViewportMetricsProvider(Activity activity) {
        activity.getClass();
        this.activityRef = new WeakReference<>(activity);
    }

    public final DisplayMetrics getDisplayMetrics() {
        // With a live activity, metrics come from its window manager's default display; otherwise
        // they come from the system resources.
        Activity activity = this.activityRef.get();
        if (activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics;
        }
        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
        systemMetrics.getClass();
        return systemMetrics;
    }

    public final ContainerDimensions computeVastContainerSize() {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        WindowInsetsWrapper windowInsets = getWindowInsets();
        if (windowInsets == null) {
            // Without insets, the container is the full display size and no inset value is passed
            // along.
            return new ContainerDimensions(width, height, density, null, null, 24, null);
        }
        // 519 is the inset type mask queried
        InsetValues insets = windowInsets.impl.getInsets(519);
        insets.getClass();
        CutoutWrapper cutout = windowInsets.impl.getDisplayCutout();
        // Cutout safe insets are read only on API 28 and above; on older versions, or with no
        // cutout, every side counts as 0.
        InsetValues cutoutInsets = cutout != null ? InsetValues.of(Build.VERSION.SDK_INT >= 28 ? ProcessUtils.safeInsetLeft(cutout.cutout) : 0, Build.VERSION.SDK_INT >= 28 ? ProcessUtils.safeInsetTop(cutout.cutout) : 0, Build.VERSION.SDK_INT >= 28 ? ProcessUtils.safeInsetRight(cutout.cutout) : 0, Build.VERSION.SDK_INT >= 28 ? ProcessUtils.safeInsetBottom(cutout.cutout) : 0) : InsetValues.NONE;
        // The larger inset wins on each side, so overlapping areas are not subtracted twice. For
        // example, a 1080x2340 display with system insets top 80 and bottom 48 and a cutout top of
        // 100 gives top 100 and bottom 48. That leaves a container of 1080x2192.
        InsetValues combinedInsets = InsetValues.of(Math.max(insets.left, cutoutInsets.left), Math.max(insets.top, cutoutInsets.top), Math.max(insets.right, cutoutInsets.right), Math.max(insets.bottom, cutoutInsets.bottom));
        int containerWidth = (width - combinedInsets.left) - combinedInsets.right;
        int containerHeight = (height - combinedInsets.top) - combinedInsets.bottom;
        Logger2.info("VAST rendering container computed: width=" + containerWidth + ", height=" + containerHeight + ", density=" + density, null, 2, null);
        return new ContainerDimensions(containerWidth, containerHeight, density, null, combinedInsets, 8, null);
    }

    public final WindowInsetsWrapper getWindowInsets() {
        Window window;
        View decorView;
        Activity activity = this.activityRef.get();
        // Returns null when the activity has been collected, has no window, or its window has no
        // decor view. computeVastContainerSize treats null as no insets.
        if (activity == null || (window = activity.getWindow()) == null || (decorView = window.getDecorView()) == null) {
            return null;
        }
        // static read; the value itself is not used
        WeakHashMap viewMap = ViewCompatRegistry.viewMap;
        // Insets are read from the decor view, the root view of the window.
        WindowInsetsWrapper insets = RootInsetsReader.getRootWindowInsets(decorView);
        Logger2.debug("Window insets retrieved: " + insets, null, 2, null);
        return insets;
    }
}
