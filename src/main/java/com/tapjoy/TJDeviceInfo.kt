package com.tapjoy

import android.app.UiModeManager
import android.content.Context
import android.content.Context.AUDIO_SERVICE
import android.content.Context.BATTERY_SERVICE
import android.content.Context.UI_MODE_SERVICE
import android.content.Context.WINDOW_SERVICE
import android.content.res.Configuration
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import java.math.BigDecimal
import java.math.RoundingMode

internal object TJDeviceInfo {
    /**
     * This method gets battery level.
     *
     * @param context The context of the application.
     * @return The battery level (between 0.0 and 1.0).
     */
    fun getBatteryLevel(context: Context?): Float? {
        val manager: BatteryManager = context?.getSystemService(BATTERY_SERVICE) as? BatteryManager ?: return null
        val batteryLevel = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // The capacity property is a percentage, so 85 maps to 0.85. A negative or zero property
        // value passes through divided by 100, with no clamping.
        return batteryLevel / 100.0f
    }

    /**
     * This method gets the brightness of the screen
     *
     * @return The brightness level (between 0.0 and 1.0).
     */
    fun getBrightness(context: Context?): Float? {
        try {
            val contentResolver = context?.contentResolver ?: return null
            // The setting is read as an integer on a 0 to 255 scale; an absent setting throws
            // SettingNotFoundException, which leads to a null result.
            var brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
            // Rounds half up to two decimals so callers get a stable value, e.g. a setting of 128
            // gives 128 / 255 = 0.50196 and becomes 0.5.
            brightness = BigDecimal(brightness.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
            return brightness
        } catch (e: SettingNotFoundException) {
            TapjoyLog.d(e.message)
        }

        return null
    }

    /**
     * This method checks the screen layout size.
     *
     * @return The screen layout size(SMALL, NORMAL, LARGE, XLARGE).
     */
    fun getDeviceScreenLayoutSize(context: Context?): Int? {
        val configuration = context?.resources?.configuration ?: return null
        try {
            // Masking keeps only the size bits, leaving one of the SCREENLAYOUT_SIZE_* constants
            // or SCREENLAYOUT_SIZE_UNDEFINED.
            val layoutSize = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            return layoutSize
        } catch (e: Exception) {
            TapjoyLog.d("Error getting screen density/dimensions/layout: $e")
            return null
        }
    }

    /**
     * This method determines the screen DPI.
     *
     * @return screenDPI The screen DPI.
     */
    fun getScreenDPI(context: Context?): Int? {
        try {
            // From API 30 the density comes from the context's resources; earlier versions query
            // the default display through WindowManager.
            if (Build.VERSION.SDK_INT >= 30) {
                return context?.resources?.displayMetrics?.densityDpi
            } else {
                val windowManager = context?.getSystemService(WINDOW_SERVICE) as? WindowManager ?: return null
                val displayMetrics = DisplayMetrics()
                // If defaultDisplay is null the metrics stay at their defaults and that default
                // density is returned instead of null.
                windowManager.defaultDisplay?.getMetrics(displayMetrics)
                return displayMetrics.densityDpi
            }
        } catch (e: Exception) {
            TapjoyLog.d(e.message ?: "")
        }
        return null
    }

    /**
     * This method determines The current screen height.
     *
     * @return screenHeight The current screen height.
     */
    fun getScreenHeight(context: Context?): Int? {
        var screenHeight: Int?
        try {
            val windowManager = context?.getSystemService(WINDOW_SERVICE) as? WindowManager ?: return null
            if (Build.VERSION.SDK_INT >= 30) {
                val rectangle = windowManager.currentWindowMetrics
                // Only the top inset of the status bars is subtracted, so navigation bar or cutout
                // insets stay in the returned height.
                val statusBarHeight = rectangle.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                val displayMetrics = context.resources?.displayMetrics ?: return null
                // Worked example: heightPixels 2400 with a 96 px status bar yields 2304.
                screenHeight = displayMetrics.heightPixels - statusBarHeight
            } else {
                val display = DisplayMetrics()
                windowManager.defaultDisplay?.getMetrics(display)
                var statusBarHeight = 0
                try {
                    val statusResId = context!!.resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (statusResId > 0) {
                        statusBarHeight = context.resources.getDimensionPixelSize(statusResId)
                    }
                } catch (e: Exception) {
                    // The status bar height is optional; fall back to no offset.
                }
                // Below API 30 the height is the display metrics height minus the status bar
                // inset; if the status bar dimension is missing or its lookup throws, the full
                // display height is returned.
                screenHeight = display.heightPixels - statusBarHeight
            }
        } catch (e: Exception) {
            TapjoyLog.d(e.message ?: "")
            screenHeight = null
        }
        return screenHeight
    }

    /**
     * This method determines The current screen width.
     *
     * @return screenWidth The current screen width.
     */
    fun getScreenWidth(context: Context?): Int? {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // Width is not reduced by any inset, unlike getScreenHeight.
                return context?.resources?.displayMetrics?.widthPixels
            } else {
                val windowManager = context?.getSystemService(WINDOW_SERVICE) as? WindowManager ?: return null
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay?.getMetrics(displayMetrics)
                return displayMetrics.widthPixels
            }
        } catch (e: Exception) {
            TapjoyLog.d(e.message ?: "")
        }
        return null
    }

    /**
     * This method determines the Theme (dark or light).
     *
     * @return "dark" if the system night mode is on, otherwise "light".
     */
    fun getTheme(context: Context?): String {
        val service = context?.getSystemService(UI_MODE_SERVICE) as? UiModeManager
        val currentMode = service?.nightMode
        // Only MODE_NIGHT_YES counts as dark; auto, custom or no-service modes all report "light".
        if (currentMode != null && currentMode == UiModeManager.MODE_NIGHT_YES) {
            return "dark"
        }
        return "light"
    }

    /**
     * Gets the current media volume for the device.
     *
     * @return The current media volume for the device (between 0.0 and 1.0).
     */
    fun getVolume(context: Context?): Float? {
        try {
            val am = context?.getSystemService(AUDIO_SERVICE) as? AudioManager ?: return null
            // The float conversion comes before dividing so integer division does not truncate the
            // ratio to 0 or 1, e.g. 7 / 15 = 0.4667 and rounds to 0.47.
            var volume = am.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            volume = BigDecimal(volume.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
            return volume
        } catch (e: Exception) {
            TapjoyLog.d("Unable to fetch volume")
            return null
        }
    }
}
