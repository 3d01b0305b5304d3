/*
 * Deprecated internal extension shims over PackageManager and PackageInfo. Each one only forwards
 * to PackageManagerCompat or PackageInfoCompat, passing its receiver as the first argument. The
 * ReplaceWith hints let the IDE rewrite callers to the matching tracer-base functions. Because of
 * JvmName, Java sees them as static methods of CompatUtils that take the receiver as their first
 * parameter.
 */
@file:JvmName("CompatUtils")

package ru.ok.tracer.utils

import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import ru.ok.tracer.base.compat.PackageInfoCompat
import ru.ok.tracer.base.compat.PackageManagerCompat

@Deprecated(
    message = "Use getProviderInfoCompat from tracer-base",
    replaceWith = ReplaceWith("getProviderInfoCompat(component, flags)", "ru.ok.tracer.base.compat.getProviderInfoCompat"),
)
@Throws(PackageManager.NameNotFoundException::class)
internal fun PackageManager.getProviderInfoCompat(component: ComponentName, flags: Int): ProviderInfo =
    PackageManagerCompat.getProviderInfoCompat(this, component, flags)

@Deprecated(
    message = "Use getApplicationInfoCompat from tracer-base",
    replaceWith = ReplaceWith("getApplicationInfoCompat(packageName, flags)", "ru.ok.tracer.base.compat.getApplicationInfoCompat"),
)
@Throws(PackageManager.NameNotFoundException::class)
internal fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo =
    PackageManagerCompat.getApplicationInfoCompat(this, packageName, flags)

@Deprecated(
    message = "Use getPackageInfoCompat from tracer-base",
    replaceWith = ReplaceWith("getPackageInfoCompat(packageName, flags)", "ru.ok.tracer.base.compat.getPackageInfoCompat"),
)
internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    PackageManagerCompat.getPackageInfoCompat(this, packageName, flags)

@Deprecated(
    message = "Use longVersionCodeCompat from tracer-base",
    replaceWith = ReplaceWith("longVersionCodeCompat", "ru.ok.tracer.base.compat.longVersionCodeCompat"),
)
/**
 * An extension property with no backing field: the getter calls the delegate on every read.
 */
internal val PackageInfo.longVersionCodeCompat: Long
    get() = PackageInfoCompat.getLongVersionCodeCompat(this)

@Deprecated(
    message = "Use getInstallerPackageNameCompat from tracer-base",
    replaceWith = ReplaceWith("getInstallerPackageNameCompat(packageName)", "ru.ok.tracer.base.compat.getInstallerPackageNameCompat"),
)
/**
 * The return type is nullable, and a null from the delegate is passed through unchanged.
 */
internal fun PackageManager.getInstallerPackageNameCompat(packageName: String): String? =
    PackageManagerCompat.getInstallerPackageNameCompat(this, packageName)
