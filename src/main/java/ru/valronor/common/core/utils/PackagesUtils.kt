/*
 * Asks the package manager about installed apps: who installed this app, whether another package
 * is present, and what version it has. Each query uses the current call on newer API levels and
 * the deprecated one on older releases. getAppVersionInfo runs isPackageInstalled first and
 * returns null instead of looking up a missing package.
 */
package ru.valronor.common.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PackagesUtils {
    fun isInstalledFromAppGallery(context: Context): Boolean {
        // получаем имя того, кто установил
        val installerPackage = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager
                    .getInstallSourceInfo(context.packageName)
                    .installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (_: Exception) {
            // Any failure in the lookup counts as an unknown installer, so the method returns
            // false rather than throwing.
            null
        }
        return installerPackage == "com.huawei.appgallery"
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            // resolve check: if an activity can handle the launch intent, it's installed
            val launch = context.packageManager.getLaunchIntentForPackage(packageName)
            launch != null
        }
    }

    fun getAppVersionInfo(context: Context, packageName: String): Pair<String?, Long>? {
        if (!isPackageInstalled(context, packageName)) return null
        val packageManager = context.packageManager

        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
        }

        val versionName = packageInfo.versionName
        // API 28 and later give the version code as a Long; older releases give an Int, which is
        // widened so both branches match the Long in the result.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }

        // The name may be null when the package declares none; the numeric code is always present.
        return versionName to versionCode
    }
}
