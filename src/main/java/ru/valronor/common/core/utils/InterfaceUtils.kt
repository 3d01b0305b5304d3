/*
 * Screen helpers: locking pins an activity to its current landscape or portrait orientation, and
 * unlocking returns it to the user's setting. pxToDp converts pixels to density-independent
 * pixels.
 */
package ru.valronor.common.core.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.DisplayMetrics

/**
 * Interface-related utils
 */
object InterfaceUtils {
    fun Activity.lockOrientation() {
        requestedOrientation =
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
    }
    fun pxToDp(context: Context, px: Int): Double {
        val densityDpi: Int = context.resources.displayMetrics.densityDpi
        // For example, 300 px at 480 dpi is 300 / (480 / 160) = 100 dp.
        return (px / (densityDpi.toDouble() / DisplayMetrics.DENSITY_DEFAULT))
    }
    fun Activity.unlockOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }
}
